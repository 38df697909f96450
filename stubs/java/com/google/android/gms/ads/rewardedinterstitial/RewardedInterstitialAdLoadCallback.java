package com.google.android.gms.ads.rewardedinterstitial;

/**
 * Stand-in for the ads SDK's rewarded interstitial load callback (Google Mobile Ads, not available
 * here): the app overrides what it wants to hear.
 */
public abstract class RewardedInterstitialAdLoadCallback {
    public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd ad) {
    }

    public void onRewardedInterstitialAdFailedToLoad(int errorCode) {
    }
}
