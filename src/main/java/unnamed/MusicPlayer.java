/*
 * Keeps one shared, looping MediaPlayer across all callers. start builds it on the first call and
 * restarts it when it is not playing. stop releases it and clears the field, so the next start
 * builds a fresh one. Both methods lock on the class.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

import in.ludo.ninja.R;

/** The looping background music of the menus. */
public class MusicPlayer {

    public static MediaPlayer player;

    public static synchronized void start(Context context) {
        try {
            if (player == null) {
                player = MediaPlayer.create(context, R.raw.background_music);
                // MediaPlayer.create returns null when the sound cannot be prepared; the field
                // stays null so the next start tries again.
                if (player == null) {
                    return;
                }
                player.setLooping(true);
            }
            if (!player.isPlaying()) {
                player.start();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public static synchronized void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
