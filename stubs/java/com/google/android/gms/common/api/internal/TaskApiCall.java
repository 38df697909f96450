package com.google.android.gms.common.api.internal;

import android.os.RemoteException;
import com.google.android.gms.common.api.Api;
import unnamed.TaskSource;

/**
 * Stand-in for Play services' TaskApiCall (Google Play services, not available here): a call run
 * on a connected client that completes its task source.
 */
public abstract class TaskApiCall {
    protected abstract void doExecute(Api.AnyClient client, TaskSource source) throws RemoteException;
}
