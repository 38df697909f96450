package com.google.android.gms.tasks;

/**
 * Stand-in for com.google.android.gms.tasks.OnCanceledListener (Google Play services, not
 * available here).
 */
public interface OnCanceledListener {
    void onCanceled();
}
