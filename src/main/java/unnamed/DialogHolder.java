/*
 * Each construction replaces the current error dialog with a new one for the message; the static
 * field holds it across activities.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Shows one connection error dialog at a time; `dialog` is the one showing. */
public class DialogHolder {

    public static Dialog dialog;

    public DialogHolder(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Dismissing the old one first keeps a single dialog visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                .create();
        dialog.setOnDismissListener(d -> {
            // Clears the field only while it still points at this dialog, so a late dismiss of an
            // older one never drops a newer one.
            if (dialog == d) {
                dialog = null;
            }
        });
        dialog.show();
    }
}
