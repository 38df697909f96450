package com.google.android.gms.ads.reward;

/**
 * Stand-in for com.google.android.gms.ads.reward.AdMetadataListener of the ads SDK, as the graph files use it; only the members they call.
 */
public class AdMetadataListener {}
