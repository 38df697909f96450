package com.google.android.gms.ads.doubleclick;

/**
 * Stand-in for com.google.android.gms.ads.doubleclick.AppEventListener of the ads SDK, as the graph files use it; only the members they call.
 */
public class AppEventListener {}
