package unnamed;

import android.util.Log;

/** Debug log lines under a tag. */
public class AppLog {
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
