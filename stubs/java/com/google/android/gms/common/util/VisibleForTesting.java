package com.google.android.gms.common.util;

/**
 * Stand-in for com.google.android.gms.common.util.VisibleForTesting of the ads SDK, as the graph files use it; only the members they call.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.CLASS)
public @interface VisibleForTesting {}
