package in.dortarix.hypersdk.core;

import android.content.Context;

/**
 * Stand-in for the Dortarix payment SDK's service registry (the real SDK can't be had here):
 * it only records that the SDK was initialised with the app's key.
 */
public class DortarixServices {

    public static String appKey;

    public final SessionInfo sessionInfo = new SessionInfo();

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public static void init(Context context, String key, String secret) {
        appKey = key;
    }
}
