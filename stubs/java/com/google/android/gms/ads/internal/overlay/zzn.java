package com.google.android.gms.ads.internal.overlay;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ads SDK's overlay launcher (Google Mobile Ads, not available here): starts the
 * ads overlay activity with the overlay's extras.
 */
public final class zzn {
    private zzn() {
    }

    public static void zza(Context context, AdOverlayInfoParcel info, boolean newTask) {
        Intent intent = new Intent().setClassName(context, "com.google.android.gms.ads.AdActivity")
                .putExtras(info.extras);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
