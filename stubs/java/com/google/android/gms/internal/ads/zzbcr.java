package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's video surface view (Google Mobile Ads internals, not available
 * here): it keeps the events dispatched to its listeners, in order.
 */
public class zzbcr {
    public final List<String> events = new ArrayList<>();

    public static void o(zzbcr view, String event, String... params) {
        view.events.add(event);
    }
}
