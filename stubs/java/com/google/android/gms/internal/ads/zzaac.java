package com.google.android.gms.internal.ads;

/**
 * Stand-in for com.google.android.gms.internal.ads.zzaac of the ads SDK, as the graph files use it; only the members they call.
 */
public class zzaac {}
