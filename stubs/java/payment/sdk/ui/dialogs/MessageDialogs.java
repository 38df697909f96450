package payment.sdk.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;

/** Stand-in for the Cashfree SDK's message dialogs (the SDK can't be had here): a message with OK. */
public class MessageDialogs {

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
