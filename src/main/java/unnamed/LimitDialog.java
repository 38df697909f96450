package unnamed;

import android.app.Activity;

import in.ludo.ninja.R;

/**
 * Tells the user a play limit is reached: the daily one, or (dailyLimit false) the lifetime one.
 * A blocking limit can't be waved away: its button also closes the screen behind it.
 */
public class LimitDialog extends RoomState {

    public LimitDialog(Activity activity, boolean dailyLimit, boolean blocking, String description) {
        super(activity, null);
        setMessages(description, activity.getString(dailyLimit ? R.string.limit_daily_title : R.string.limit_lifetime_title),
                activity.getString(R.string.txtClose), null);
        setCancelable(!blocking);
        positiveButton.setOnClickListener(v -> {
            close();
            if (blocking) {
                activity.finish();
            }
        });
    }
}
