/*
 * Handles a delayed banner's outcome. On failure it converts the Throwable to zzuw, passes it to
 * owner.scheduler and logs it through sv2; on success it calls b() on the mf1.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcmt;
import com.google.android.gms.internal.ads.zzuw;

/**
 * Callback for the result of a delayed banner ad.
 */
public final class BannerFailureHandler implements z43 {

  public final TimeoutFetcher owner;

  public BannerFailureHandler(TimeoutFetcher owner) {
    this.owner = owner;
  }

  @Override
  public final void a(Throwable t) {
    zzuw error = zzcmt.b(t);
    owner.scheduler.e(error);
    sv2.a(error.a, t, "DelayedBannerAd.onFailure");
  }

  @Override
  public final void onSuccess(Object result) {
    ((mf1) result).b();
  }
}
