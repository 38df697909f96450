package com.google.android.gms.tasks;

/**
 * Stand-in for com.google.android.gms.tasks.OnFailureListener (Google Play services, not
 * available here).
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
