package com.google.android.gms.measurement.internal;

/** Stand-in for the measurement SDK's app-metadata parcel (Play services internals): the app id. */
public class zzn {
    public final String packageName;

    public zzn(String packageName) {
        this.packageName = packageName;
    }
}
