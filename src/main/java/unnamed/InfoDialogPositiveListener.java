package unnamed;

import android.app.Activity;

/** "Yes" on the log-out question: closes the dialog, stops the music and logs the user out. */
public class InfoDialogPositiveListener implements AppDialog.DialogDismissListener {

    public final Activity activity;

    public InfoDialogPositiveListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
        MusicPlayer.stop();
        SessionManager.getInstance().connectionManager.logout();
    }
}
