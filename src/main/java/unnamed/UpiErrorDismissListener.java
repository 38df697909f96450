package unnamed;

import android.app.Activity;

/** Closes the UPI id error dialog; the form stays for a correction. */
public class UpiErrorDismissListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public UpiErrorDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
    }
}
