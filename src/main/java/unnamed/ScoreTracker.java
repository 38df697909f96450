package unnamed;

import android.content.Context;

/** Times how long the result screen of a game the user played in stays open (0: not running). */
public class ScoreTracker {

    public static long startedAt;

    public static void start(Context context) {
        startedAt = TimeUtils.currentTimeMillis();
    }

    public static void reset() {
        startedAt = 0;
    }
}
