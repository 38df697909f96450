package in.ludo.ninja.utils.customviews.customCountdownView;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.concurrent.TimeUnit;

import unnamed.CountdownConfig;

/**
 * A text countdown such as "2h 15m" or "04m 09s", redrawn every second; at zero it tells its
 * OnCountdownEndListener. Units and colours come from applyConfig.
 */
public class CountdownView extends AppCompatTextView {

    public interface OnCountdownEndListener {
        void onEnd(CountdownView view);
    }

    public CountdownConfig config = new CountdownConfig();
    public OnCountdownEndListener endListener;
    public CountDownTimer timer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Picks the units shown; the milliseconds flag is accepted but never drawn. */
    public void showTimeUnits(boolean day, boolean hour, boolean minute, boolean second, boolean millisecond) {
        config.showDay = day;
        config.showHour = hour;
        config.showMinute = minute;
        config.showSecond = second;
    }

    public void applyConfig(CountdownConfig config) {
        this.config = config;
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.endListener = listener;
    }

    /** Counts down from millis, replacing any countdown already running. */
    public void start(long millis) {
        stop();
        render(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                render(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                render(0);
                // Posted: with no time left the timer finishes inside start(), which may run in a
                // list's layout (a card bound at its start time), where the listener can't rebind.
                post(() -> {
                    if (endListener != null) {
                        endListener.onEnd(CountdownView.this);
                    }
                });
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void render(long millis) {
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        // Hours include the days when days are hidden, and so on down the units.
        if (!config.showDay) hours += days * 24;
        if (!config.showHour) minutes += hours * 60;
        if (!config.showMinute) seconds += minutes * 60;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (config.showDay) append(text, String.valueOf(days), config.daySuffix);
        if (config.showHour) append(text, String.format("%02d", hours), config.hourSuffix);
        if (config.showMinute) append(text, String.format("%02d", minutes), config.minuteSuffix);
        if (config.showSecond) append(text, String.format("%02d", seconds), config.secondSuffix);
        setText(text);
    }

    public void append(SpannableStringBuilder text, String number, String suffix) {
        if (text.length() > 0) text.append(' ');
        color(text, number, config.timeTextColor);
        color(text, suffix, config.suffixTextColor);
    }

    public void color(SpannableStringBuilder text, String part, int color) {
        int start = text.length();
        text.append(part);
        if (color != 0) {
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
