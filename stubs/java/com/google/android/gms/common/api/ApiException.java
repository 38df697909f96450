package com.google.android.gms.common.api;

/**
 * Stand-in for com.google.android.gms.common.api.ApiException (Google Play services, not
 * available here). The real one is built from a Status; this one from its status code (e.g. 4
 * SIGN_IN_REQUIRED, 8 INTERNAL_ERROR, 12501 SIGN_IN_CANCELLED).
 */
public class ApiException extends Exception {

    private final int statusCode;

    public ApiException(int statusCode) {
        super(statusCode + ": ");
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
