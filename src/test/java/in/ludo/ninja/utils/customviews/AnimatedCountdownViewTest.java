/*
 * Robolectric tests of two countdown views. AnimatedCountdownView, started at 1, must show each
 * value once down to 0, call its listener and clear its timer. CountdownView, started with zero
 * time left, must call its end listener only on the next main-looper pass.
 */
package in.ludo.ninja.utils.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicBoolean;

import in.ludo.ninja.utils.customviews.customCountdownView.CountdownView;

@RunWith(RobolectricTestRunner.class)
public class AnimatedCountdownViewTest {

    @Test
    public void countsDownToZeroThenFinishes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AnimatedCountdownView view = new AnimatedCountdownView(activity);
        AtomicBoolean finished = new AtomicBoolean();
        // Counting from 1 should show 1 and then 0.
        view.setListener(() -> finished.set(true)).setCountNStart(activity, 1);

        StringBuilder shown = new StringBuilder();
        // Up to 250 polls of about 20 ms each, roughly 5 s, idle the looper and append each text
        // the first time it is seen, so 1 then 0 reads as "10".
        for (int step = 0; step < 250 && !finished.get(); step++) {
            ShadowLooper.idleMainLooper();
            String text = view.countdownText.getText().toString();
            if (shown.indexOf(text) < 0) shown.append(text);
            Thread.sleep(20);
        }
        assertTrue(finished.get());
        assertEquals("10", shown.toString());
        // The view drops its timer once finished.
        assertNull(view.timer);
    }

    /** A lobby card bound at its start time: the countdown ends after the binding, where the list can rebind. */
    @Test
    public void countdownWithNoTimeLeftEndsAfterTheCallerReturns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CountdownView view = new CountdownView(activity);
        activity.setContentView(view);
        AtomicBoolean ended = new AtomicBoolean();
        view.setOnCountdownEndListener(v -> ended.set(true));
        view.start(0);
        // start(0) does not end synchronously; the end is posted to the main looper.
        assertFalse(ended.get());
        ShadowLooper.idleMainLooper();
        assertTrue(ended.get());
    }
}
