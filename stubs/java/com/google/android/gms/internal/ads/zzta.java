package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's stream description (Google Mobile Ads internals): the URL to read. */
public class zzta {
    public final String url;

    public zzta(String url) {
        this.url = url;
    }
}
