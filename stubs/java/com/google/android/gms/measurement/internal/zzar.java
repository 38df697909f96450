package com.google.android.gms.measurement.internal;

import android.os.Bundle;

/** Stand-in for the measurement SDK's event parcel (Play services internals): name and params. */
public class zzar {
    public final String name;
    public final Bundle params;

    public zzar(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
