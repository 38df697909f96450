package com.xiaomi.mipush.sdk;

import android.content.Context;

/**
 * Stand-in for Xiaomi's push SDK (it can't be had here). As on a device without Xiaomi's push
 * service, registering never yields a registration id.
 */
public class MiPushClient {

    public static String appId;
    public static String appKey;

    public static void registerPush(Context context, String appId, String appKey) {
        MiPushClient.appId = appId;
        MiPushClient.appKey = appKey;
    }

    /** The registration id; null until the push service has registered the app. */
    public static String getRegId(Context context) {
        return null;
    }
}
