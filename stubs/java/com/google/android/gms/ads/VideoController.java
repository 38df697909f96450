package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.VideoController of the ads SDK, as the graph files use it; only the members they call.
 */
public class VideoController {
    public static class VideoLifecycleCallbacks {}
}
