package com.google.android.gms.internal.ads;

/**
 * Stand-in for com.google.android.gms.internal.ads.zzvc of the ads SDK, as the graph files use it; only the members they call.
 */
public class zzvc {}
