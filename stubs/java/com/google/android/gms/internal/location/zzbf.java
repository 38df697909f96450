package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for Play services' location update request parcel (Play services internals): an
 * operation (1 request updates, 2 remove them), the request, and the listener and status-callback
 * binders. Requests and removals name the listener in the same slot.
 */
public final class zzbf {
    public static final int OP_REQUEST = 1;
    public static final int OP_REMOVE = 2;

    public final int operation;
    public final zzbd request;
    public final IBinder listener;
    public final PendingIntent pendingIntent;
    public final IBinder callbackListener;
    public final IBinder statusCallback;

    public zzbf(int operation, zzbd request, IBinder listener, PendingIntent pendingIntent,
            IBinder callbackListener, IBinder statusCallback) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.pendingIntent = pendingIntent;
        this.callbackListener = callbackListener;
        this.statusCallback = statusCallback;
    }

    /** Removal of a location-callback listener. */
    public static zzbf I(IInterface callback, IInterface statusCallback) {
        return new zzbf(OP_REMOVE, null, callback.asBinder(), null, null,
                statusCallback != null ? statusCallback.asBinder() : null);
    }

    /** Removal of a location listener. */
    public static zzbf H(IInterface listener, IInterface statusCallback) {
        return new zzbf(OP_REMOVE, null, listener.asBinder(), null, null,
                statusCallback != null ? statusCallback.asBinder() : null);
    }
}
