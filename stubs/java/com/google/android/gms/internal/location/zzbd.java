package com.google.android.gms.internal.location;

import com.google.android.gms.location.LocationRequest;

/** Stand-in for Play services' internal location request wrapper (Play services internals). */
public final class zzbd {
    public final LocationRequest request;

    private zzbd(LocationRequest request) {
        this.request = request;
    }

    public static zzbd H(LocationRequest request) {
        return new zzbd(request);
    }
}
