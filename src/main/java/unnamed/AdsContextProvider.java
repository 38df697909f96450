/*
 * Supplies the ads context: get() returns what zzp.zzln() yields, and Preconditions.checkNotNull
 * throws with the @Provides message when that value is null.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzp;

public final class AdsContextProvider implements Factory {

    public AdsContextProvider(AdsModule module) {
    }

    @Override
    public final Object get() {
        AdsContext adsContext = zzp.zzln();
        Preconditions.checkNotNull(
                adsContext,
                "Cannot return null from a non-@Nullable @Provides method");
        return adsContext;
    }
}
