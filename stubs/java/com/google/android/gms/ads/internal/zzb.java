package com.google.android.gms.ads.internal;

/**
 * Stand-in for com.google.android.gms.ads.internal.zzb of the ads SDK, as the graph files use it; only the members they call.
 */
public class zzb {}
