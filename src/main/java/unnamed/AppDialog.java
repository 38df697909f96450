package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The app's message dialog: a title, a message and up to two buttons. type picks the look:
 * 0 plain, 1 and 3 an error, 2 a success, 5 a progress spinner.
 */
public class AppDialog {

    public interface DialogDismissListener {
        void onClick(AppDialog dialog);
    }

    public final Activity activity;
    public final int type;
    public final AlertDialog.Builder builder;
    public AlertDialog dialog;

    public AppDialog(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
        this.builder = new AlertDialog.Builder(activity);
        if (type == 1 || type == 3) {
            builder.setIcon(android.R.drawable.ic_dialog_alert);
        } else if (type == 2) {
            builder.setIcon(android.R.drawable.ic_dialog_info);
        } else if (type == 5) {
            builder.setView(new android.widget.ProgressBar(activity));
        }
    }

    public AppDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AppDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AppDialog setPositiveButton(String text, DialogDismissListener listener) {
        builder.setPositiveButton(text, (d, which) -> {
            if (listener != null) listener.onClick(this); else dismiss();
        });
        return this;
    }

    public AppDialog setNegativeButton(String text, DialogDismissListener listener) {
        builder.setNegativeButton(text, (d, which) -> {
            if (listener != null) listener.onClick(this); else dismiss();
        });
        return this;
    }

    /** The text beside the spinner of a progress dialog (type 5). */
    public AppDialog setProgressMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AppDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public void show() {
        if (activity.isFinishing()) {
            return;
        }
        dialog = builder.create();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
