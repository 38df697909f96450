package unnamed;

import android.app.Activity;

/** "No" on the log-out question: closes the dialog; the user stays signed in. */
public class InfoDialogNegativeListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public InfoDialogNegativeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
    }
}
