package com.google.android.gms.ads.rewardedinterstitial;

/** Stand-in for the ads SDK's rewarded interstitial ad (Google Mobile Ads, not available here). */
public abstract class RewardedInterstitialAd {
}
