package com.google.firebase.iid;

/** Stand-in for Firebase's InstanceIdResult: the instance id and its push token. */
public interface InstanceIdResult {
    String getId();

    String getToken();
}
