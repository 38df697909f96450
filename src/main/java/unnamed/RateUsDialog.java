package unnamed;

import android.app.Activity;

import in.ludo.ninja.R;

/** Asks the user to rate the app: "Rate now" calls onConfirm, "Later" onCancel. */
public class RateUsDialog extends RoomState {

    public RateUsDialog(Activity activity, FriendsMenuCallback callback) {
        super(activity, callback);
    }

    public void setMessages(String title, String message) {
        setMessages(message, title, activity.getString(R.string.rate_us_now), activity.getString(R.string.rate_us_later));
    }
}
