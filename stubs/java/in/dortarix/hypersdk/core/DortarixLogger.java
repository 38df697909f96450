package in.dortarix.hypersdk.core;

import android.util.Log;

/** Stand-in for the Dortarix SDK's logger (the SDK can't be had here): writes to logcat. */
public class DortarixLogger {

    public static void e(String tag, String message) {
        Log.e(String.valueOf(tag), String.valueOf(message));
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(String.valueOf(tag), String.valueOf(message), e);
    }
}
