package unnamed;

import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.internal.ads.zzuw;

/**
 * Forwards rewarded interstitial load results from RewardedAdListenerStub to a load callback.
 */
public final class RewardedInterstitialCallbackAdapter extends RewardedAdListenerStub {

  /**
   * Either field may be null; each callback below checks before forwarding.
   */
  public final RewardedInterstitialAdLoadCallback mCallback;

  public final RewardedInterstitialAdImpl mAd;

  public RewardedInterstitialCallbackAdapter(RewardedInterstitialAdLoadCallback callback, RewardedInterstitialAdImpl ad) {
    this.mCallback = callback;
    this.mAd = ad;
  }

  @Override
  public final void onRewardedAdLoaded() {
    // Only call back if both the callback and the ad object exist.
    if (mCallback != null && mAd != null) {
      mCallback.onRewardedInterstitialAdLoaded(mAd);
    }
  }

  /**
   * Failures are forwarded even when mAd is null, since only a successful load hands the ad over.
   */
  @Override
  public final void onAdFailedToLoad(int errorCode) {
    if (mCallback != null) {
      mCallback.onRewardedInterstitialAdFailedToLoad(errorCode);
    }
  }
  
  /**
   * Reports through the same failure callback as plain error codes, passing error.I().
   */
  @Override
  public final void onAdFailedToLoadWithError(zzuw error) {
    if (mCallback != null) {
      mCallback.onRewardedInterstitialAdFailedToLoad(error.I());
    }
  }
}
