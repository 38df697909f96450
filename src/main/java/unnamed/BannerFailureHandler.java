package unnamed;

import com.google.android.gms.internal.ads.zzcmt;
import com.google.android.gms.internal.ads.zzuw;

/**
 * Callback for the result of a delayed banner ad.
 */
public final class BannerFailureHandler implements z43 {

  public final lb2 owner;

  public BannerFailureHandler(lb2 owner) {
    this.owner = owner;
  }

  @Override
  public final void a(Throwable t) {
    zzuw error = zzcmt.b(t);
    lb2.c(owner).e(error);
    sv2.a(error.a, t, "DelayedBannerAd.onFailure");
  }

  /**
   * The result must be an mf1; anything else throws ClassCastException.
   */
  @Override
  public final void onSuccess(Object result) {
    ((mf1) result).b();
  }
}
