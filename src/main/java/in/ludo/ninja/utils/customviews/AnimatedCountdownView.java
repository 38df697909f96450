/*
 * Shows a number that counts down once a second, growing the text from startSize to endSize on
 * each tick. setCountNStart stores the activity and starting value, creates the Timer and
 * schedules a CountdownTask at once and then every intervalMs. Each tick runs a TickRunnable on
 * the activity's UI thread, which shows remainingSeconds, starts the size animation and decrements
 * the value. When the value drops below zero, TickRunnable cancels the task, clears timer and
 * calls the listener.
 */
package in.ludo.ninja.utils.customviews;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.ludo.ninja.R;

import java.util.Timer;

public class AnimatedCountdownView extends FrameLayout {

    public int startSize = 35;
    public int endSize = 90;

    public OnCountdownFinishedListener listener;
    public TextView countdownText;
    public int intervalMs;
    public Activity activity;
    /**
     * Value shown on the next tick, decremented after every tick; starting at 3 shows 3, 2, 1, 0
     * and finishes on the fifth tick, when the value is -1.
     */
    public int remainingSeconds = 0;
    /**
     * Non-null only while a countdown runs; TickRunnable sets it back to null when finished, so a
     * later setCountNStart can start again.
     */
    public Timer timer;

    public AnimatedCountdownView(Context context) {
        super(context);
        inflate(context, R.layout.view_animated_countdown, this);
        this.countdownText = findViewById(R.id.tv_time);
    }

    public AnimatedCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_animated_countdown, this);
        this.countdownText = findViewById(R.id.tv_time);

    }

    public static OnCountdownFinishedListener getListener(AnimatedCountdownView view) {
        return view.listener;
    }

    // Grows the text size from startSize to endSize over one tick.
    public void animateTextSize() {
        ValueAnimator animator = ValueAnimator.ofFloat(startSize, endSize);
        // The animation lasts exactly one tick, so each number finishes growing as the next one
        // replaces it.
        animator.setDuration(intervalMs);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                countdownText.setTextSize(animatedValue);
            }
        });
        animator.start();
    }

    public void startTimer() {
        // timer must already exist, which setCountNStart ensures; a delay of 0 shows the first
        // number immediately.
        timer.schedule(new CountdownTask(this), 0, intervalMs);
    }

    public void startCountdown() {
        this.intervalMs = 1000;
        startTimer();
    }

    public AnimatedCountdownView setListener(OnCountdownFinishedListener listener) {
        this.listener = listener;
        return this;
    }

    public void setCountNStart(Activity activity, int seconds) {
        // A call while a countdown is running is ignored, including its new activity and seconds.
        if (this.timer == null) {
            // Needed because CountdownTask posts each tick to this activity's UI thread.
            this.activity = activity;
            this.remainingSeconds = seconds;
            timer = new Timer();
            startCountdown();
        }
    }

    public void setTimerColor(int color) {
        countdownText.setTextColor(color);
    }

    public interface OnCountdownFinishedListener {
        void onFinished();
    }
}
