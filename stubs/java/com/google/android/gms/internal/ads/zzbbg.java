package com.google.android.gms.internal.ads;

/**
 * Stand-in for com.google.android.gms.internal.ads.zzbbg of the ads SDK, as the graph files use it; only the members they call.
 */
public class zzbbg {
    /** The SDK version code. */
    public int c;
}
