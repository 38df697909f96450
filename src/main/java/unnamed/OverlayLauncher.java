/*
 * Opens an ad overlay on request, using overlay info read from the wrapped object and passing it
 * with the given context to the overlay display call.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.zzp;

public final class OverlayLauncher implements OverlayAction {

    public final ForwardingBase overlayInfoFuture;

    public OverlayLauncher(ForwardingBase overlayInfoFuture) {
        this.overlayInfoFuture = overlayInfoFuture;
    }

    @Override
    public final void launchOverlay(boolean default_config, Context context) {
        final ForwardingBase overlayInfoFuture = this.overlayInfoFuture;

        try {
            zzp.zzko();
            // The result of get() is cast to AdOverlayInfoParcel. A wrong type raises
            // ClassCastException, which the catch below also absorbs.
            zzn.zza(context, (AdOverlayInfoParcel) overlayInfoFuture.get(), true);
        } catch (Exception exception) {
            // Failures to show the overlay are ignored.
        }
    }
}
