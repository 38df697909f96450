package com.google.android.gms.ads.internal.overlay;

/**
 * Stand-in for com.google.android.gms.ads.internal.overlay.zzo of the ads SDK, as the graph files use it; only the members they call.
 */
public class zzo {}
