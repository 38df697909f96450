package unnamed;

import android.app.Activity;

import in.ludo.ninja.R;

/**
 * "Not enough coins" prompt. Its first button closes it and runs the listener's onConfirm (the
 * wallet listener opens the wallet); the second only closes it.
 */
public class OptionDialog extends RoomState {

    public OptionDialog(Activity activity, FriendsMenuCallback listener) {
        super(activity, listener);
        setMessages(activity.getString(R.string.insufficient_balance_message), activity.getString(R.string.insufficient_balance_title),
                activity.getString(R.string.go_to_wallet), activity.getString(R.string.txtClose));
        positiveButton.setOnClickListener(v -> {
            close();
            listener.onConfirm();
        });
        negativeButton.setOnClickListener(v -> close());
    }

    public OptionDialog setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
        return this;
    }
}
