package com.google.android.gms.common;

/**
 * Stand-in for com.google.android.gms.common.ConnectionResult (Google Play services, not
 * available here): the status codes of a Play services check.
 */
public class ConnectionResult {
    public static final int SUCCESS = 0;
}
