package com.bumptech.glide;

import android.content.Context;

/**
 * Stand-in for Glide (image loading; the library is not served here). Loads over HTTP on worker
 * threads and shows the picture; GIFs show their first frame. It keeps no cache.
 */
public class Glide {

    public static Glide instance;

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /** The stand-in keeps no disk cache, so there is nothing to clear. */
    public void clearDiskCache() {
    }
}
