/*
 * Keeps one static activity, which is set by constructing a ClickTracker and cleared by reset.
 * track plays the key-click effect through that activity and does nothing while none is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

/** Click feedback: plays the system click sound for the screen last registered. */
public class ClickTracker {

    /**
     * Each new instance replaces the activity stored by the one before it.
     */
    public static Activity activity;

    public ClickTracker(Activity activity) {
        ClickTracker.activity = activity;
    }

    public static void track() {
        if (activity != null) {
            AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            if (audio != null) {
                audio.playSoundEffect(AudioManager.FX_KEY_CLICK);
            }
        }
    }

    public static void reset() {
        activity = null;
    }
}
