package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

/**
 * Stand-in for FirebaseInstanceId (Firebase needs Google Play services, not available here). It
 * hands out one locally made instance id and push token per process; no push ever arrives on it.
 */
public class FirebaseInstanceId {

    public static FirebaseInstanceId instance;

    public final String id = UUID.randomUUID().toString();
    public final String token = "standin-fcm-" + id;

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getId() {
        return id;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
