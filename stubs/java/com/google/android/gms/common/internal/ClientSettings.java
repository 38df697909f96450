package com.google.android.gms.common.internal;

/** Stand-in for Play services' client settings (Google Play services, not available here). */
public final class ClientSettings {
}
