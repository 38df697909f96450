package com.google.android.gms.ads.internal;

import android.util.Log;
import unnamed.AdsContext;

/**
 * Stand-in for the ads SDK's internal service locator (Google Mobile Ads, not available here):
 * one shared instance holding the ads state object and the error reporter, which logs what it is
 * given.
 */
public final class zzp {
    private static final zzp instance = new zzp();

    private final AdsContext adsContext = new AdsContext();
    private final ErrorReporter errorReporter = new ErrorReporter();

    /** The shared instance; the overlay launcher touches it first so it exists. */
    public static zzp zzko() {
        return instance;
    }

    public static AdsContext zzln() {
        return instance.adsContext;
    }

    public static ErrorReporter zzkt() {
        return instance.errorReporter;
    }

    public static final class ErrorReporter {
        /** How many errors were reported. */
        public int reported;

        public void e(Throwable error, String where) {
            reported++;
            Log.w("Ads", where, error);
        }
    }
}
