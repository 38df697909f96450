package unnamed;

import android.app.Activity;

/** Closes the bank account saved dialog and the form screen. */
public class BankSuccessDismissListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public BankSuccessDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
