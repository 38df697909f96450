package com.google.android.gms.internal.location;

import android.os.IBinder;

/** Stand-in for Play services' device-orientation listener request (Play services internals). */
public final class zzo {
    public final int operation;
    public final Object request;
    public final IBinder listener;
    public final IBinder statusCallback;

    public zzo(int operation, Object request, IBinder listener, IBinder statusCallback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.statusCallback = statusCallback;
    }
}
