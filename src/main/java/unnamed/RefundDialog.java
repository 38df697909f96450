package unnamed;

import android.app.Activity;

import in.ludo.ninja.R;

/** Tells the user their tournament entry fee was refunded because no table was found for them. */
public class RefundDialog extends RoomState {

    public RefundDialog(Activity activity) {
        super(activity, null);
        setMessages("", activity.getString(R.string.refund_title), activity.getString(R.string.txtClose), null);
        positiveButton.setOnClickListener(v -> close());
    }

    public void setMessage(String message) {
        messageText.setText(message);
    }
}
