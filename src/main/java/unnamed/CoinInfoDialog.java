/*
 * Wraps one AlertDialog.Builder that already has an OK button, which dismisses the dialog. The
 * setters fill in the title, message and icon, and show builds and displays the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

import in.ludo.ninja.R;

/** Explains one coin type: its name, icon and what it can be used for. */
public class CoinInfoDialog {

    public final AlertDialog.Builder builder;

    public CoinInfoDialog(Context context) {
        builder = new AlertDialog.Builder(context)
                .setPositiveButton(R.string.ok, (d, which) -> d.dismiss());
    }

    public void setTitle(String title) {
        builder.setTitle(title);
    }

    public void setMessage(String message) {
        builder.setMessage(message);
    }

    public void setIcon(Drawable icon) {
        builder.setIcon(icon);
    }

    /**
     * Each call builds a new dialog from the builder's current settings.
     */
    public void show() {
        builder.show();
    }
}
