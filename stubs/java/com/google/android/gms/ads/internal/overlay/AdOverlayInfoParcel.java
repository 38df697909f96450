package com.google.android.gms.ads.internal.overlay;

import android.os.Bundle;

/**
 * Stand-in for the ads SDK's overlay description (Google Mobile Ads, not available here): the
 * extras the overlay activity is started with.
 */
public class AdOverlayInfoParcel {
    public final Bundle extras = new Bundle();
}
