/*
 * Handles the button of an AppDialog by dismissing that dialog; the activity passed to the
 * constructor is kept in a public field.
 */
package unnamed;

import android.app.Activity;

/** Closes the payment success dialog. */
public class RequestSuccessListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public RequestSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
    }
}
