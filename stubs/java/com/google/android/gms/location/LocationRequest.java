package com.google.android.gms.location;

/** Stand-in for Play services' location request (Google Play services, not available here). */
public final class LocationRequest {
}
