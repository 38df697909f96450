package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.ludo.ninja.R;

/**
 * The app's message dialog: an optional picture, a title, a message and one or two buttons. The
 * first button calls the callback's onConfirm, the second its onCancel.
 */
public class RoomState extends Dialog {

    public final Activity activity;
    public final FriendsMenuCallback callback;
    public ImageView imageView;
    public TextView titleText, messageText;
    public Button positiveButton, negativeButton;

    public RoomState(Activity activity, FriendsMenuCallback callback) {
        super(activity);
        this.activity = activity;
        this.callback = callback;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_room_state);
        imageView = findViewById(R.id.room_state_image);
        titleText = findViewById(R.id.room_state_title);
        messageText = findViewById(R.id.room_state_message);
        positiveButton = findViewById(R.id.room_state_positive);
        negativeButton = findViewById(R.id.room_state_negative);
        positiveButton.setOnClickListener(v -> {
            if (callback != null) callback.onConfirm();
        });
        negativeButton.setOnClickListener(v -> {
            if (callback != null) callback.onCancel();
        });
    }

    /** Shows the dialog unless its screen is closing. */
    public void display() {
        if (!activity.isFinishing()) {
            show();
        }
    }

    public void close() {
        if (isShowing()) {
            dismiss();
        }
    }

    /** Message dialog: a null or empty button text hides that button. */
    public void setMessages(String message, String title, String positiveText, String negativeText) {
        setTexts(title, message, positiveText, negativeText);
        imageView.setVisibility(View.GONE);
    }

    /** Picture dialog; a click on the message runs onMessageClick (e.g. opens a link in it). */
    public void setContent(int imageRes, String title, Spannable message, String positiveText,
                           String negativeText, Runnable onMessageClick) {
        setTexts(title, null, positiveText, negativeText);
        messageText.setText(message);
        messageText.setOnClickListener(onMessageClick == null ? null : v -> onMessageClick.run());
        imageView.setImageResource(imageRes);
        imageView.setVisibility(View.VISIBLE);
    }

    public void setTexts(String title, String message, String positiveText, String negativeText) {
        titleText.setText(title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageText.setText(message);
        positiveButton.setText(positiveText);
        positiveButton.setVisibility(TextUtils.isEmpty(positiveText) ? View.GONE : View.VISIBLE);
        negativeButton.setText(negativeText);
        negativeButton.setVisibility(TextUtils.isEmpty(negativeText) ? View.GONE : View.VISIBLE);
    }
}
