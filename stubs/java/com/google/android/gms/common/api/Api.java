package com.google.android.gms.common.api;

/** Stand-in for Play services' Api marker types (Google Play services, not available here). */
public final class Api {
    private Api() {
    }

    /** Any client an API call runs on. */
    public interface AnyClient {
    }
}
