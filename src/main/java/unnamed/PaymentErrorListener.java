/*
 * Implements AppDialog's dismiss listener: a click simply dismisses the dialog passed in, keeping
 * the activity given at construction.
 */
package unnamed;

import android.app.Activity;

/** Closes the payment error dialog. */
public class PaymentErrorListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public PaymentErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
    }
}
