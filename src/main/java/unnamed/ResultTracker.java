package unnamed;

import android.content.Context;

/** Times how long the result screen of a game the user only watched stays open (0: not running). */
public class ResultTracker {

    public static long startedAt;

    public static void start(Context context) {
        startedAt = TimeUtils.currentTimeMillis();
    }

    public static void reset() {
        startedAt = 0;
    }
}
