/*
 * Reuses one non-cancellable ProgressDialog: show creates it on first use, and later calls only
 * update the message. dismiss and isShowing do nothing harmful before any show.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/** The blocking "please wait" loader with a message. */
public class LoaderDialog {

    public final Activity activity;
    public ProgressDialog dialog;

    public LoaderDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String message) {
        // A finishing activity can no longer show windows, so the call is skipped.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        // A second show while it is visible only changes the text.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
