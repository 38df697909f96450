package com.google.android.gms.internal.ads;

/**
 * Stand-in for com.google.android.gms.internal.ads.zzcmt of the ads SDK, as the graph files use it; only the members they call.
 */
public class zzcmt {
    /** An internal error (code 0) carrying the throwable's message. */
    public static zzuw b(Throwable t) {
        return new zzuw(0, String.valueOf(t.getMessage()));
    }
}
