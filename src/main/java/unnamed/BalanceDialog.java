package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import in.ludo.ninja.R;

/**
 * Told when the balance is too low for a table and no deposit can be made: offers the tournament
 * lobby (callback's onPrivateTableClicked) or refer-and-earn (onReferralClicked). Either choice
 * closes the dialog.
 */
public class BalanceDialog extends Dialog {

    public final FriendsMenuCallback callback;

    public BalanceDialog(Activity activity, FriendsMenuCallback callback) {
        super(activity);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_balance);
        findViewById(R.id.balance_play_button).setOnClickListener(view -> {
            ClickTracker.track();
            dismiss();
            callback.onPrivateTableClicked();
        });
        findViewById(R.id.balance_refer_button).setOnClickListener(view -> {
            ClickTracker.track();
            dismiss();
            callback.onReferralClicked();
        });
    }
}
