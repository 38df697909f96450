package unnamed;

import android.app.Activity;

/** Closes the bank account error dialog; the form stays for a correction. */
public class BankErrorDismissListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public BankErrorDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
    }
}
