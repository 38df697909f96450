package com.google.android.gms.internal.ads;

/**
 * Stand-in for com.google.android.gms.internal.ads.zzciy of the ads SDK, as the graph files use it; only the members they call.
 */
public class zzciy {
    public zzciy(Object... args) {
    }
}
