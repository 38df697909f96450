package com.google.android.gms.common.util;

/** Stand-in for Play services' clock interface (Google Play services, not available here). */
public interface Clock {
    long currentTimeMillis();
}
