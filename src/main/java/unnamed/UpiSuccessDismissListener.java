package unnamed;

import android.app.Activity;

/** Closes the UPI id added dialog and the form screen. */
public class UpiSuccessDismissListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public UpiSuccessDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
