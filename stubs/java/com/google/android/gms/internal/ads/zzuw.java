package com.google.android.gms.internal.ads;

/**
 * Stand-in for com.google.android.gms.internal.ads.zzuw of the ads SDK, as the graph files use it; only the members they call.
 */
public class zzuw {
    public final int a;
    public final String b;

    public zzuw(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
