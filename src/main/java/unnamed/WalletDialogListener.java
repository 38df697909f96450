package unnamed;

import android.app.Activity;
import android.content.Intent;

import in.ludo.ninja.WalletActivity;

/** Dialog answer that opens the wallet from the given screen. */
public class WalletDialogListener implements FriendsMenuCallback {

    public final Activity activity;

    public WalletDialogListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.startActivity(new Intent(activity, WalletActivity.class));
    }
}
