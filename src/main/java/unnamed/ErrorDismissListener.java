package unnamed;

import android.app.Activity;

/** Closes an error dialog; the screen stays for another try. */
public class ErrorDismissListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public ErrorDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
    }
}
