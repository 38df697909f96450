package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for Play services' UID check (Google Play services, not available here): a UID is
 * Play services' when one of the packages the system lists for it is com.google.android.gms.
 */
public final class UidVerifier {
    private UidVerifier() {
    }

    public static boolean isGooglePlayServicesUid(Context context, int uid) {
        String[] packages = context.getPackageManager().getPackagesForUid(uid);
        if (packages == null) {
            return false;
        }
        for (String name : packages) {
            if ("com.google.android.gms".equals(name)) {
                return true;
            }
        }
        return false;
    }
}
