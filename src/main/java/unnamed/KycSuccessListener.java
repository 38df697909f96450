package unnamed;

import android.app.Activity;

/** Closes the KYC submitted dialog and the KYC screen. */
public class KycSuccessListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public KycSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
        activity.finish();
    }
}
