package unnamed;

import android.app.Activity;

/** Closes the KYC error dialog; the form stays for a correction. */
public class KycErrorListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public KycErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
    }
}
