/*
 * Lets the user withdraw coins and pick a payout way, wiring the screen to the shared socket
 * connection. onCreate fills the views, reads the balance once and builds a Handler that routes
 * reply code 2605 to onWithdrawReply. Each onResume points the session's ConnectionManager at this
 * activity and handler, then rebuilds the option rows. withdraw() validates the amount, shows a
 * blocking dialog and sends the request; the reply comes back later through the handler, which
 * closes that dialog and shows the outcome.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.BankDetails;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.SessionManager;
import unnamed.UserDetail;

/**
 * Withdraws won (actual) coins: shows the withdrawable balance, sends WITHDRAW_COINS {amount} and
 * shows the 2605 reply. A withdrawal made refetches the user details, so every balance follows.
 * It lists the payout ways the config's withdrawlOptions names (BANK, UPI) with the account on
 * file; a tap opens that way's form (AddBankAccountActivity, AddUpiIdActivity).
 */
public class WithdrawAmountActivity extends BaseActivityCompat {

    /**
     * The application object; its apiService holds the fetched user details and its socketService
     * holds the remote config that this screen reads.
     */
    public PreferenceManagerApp app;
    /**
     * Built in onCreate and registered with ConnectionManager on each resume; only messages with
     * what == 2605 are acted on.
     */
    public Handler handler;
    public TextView balanceText;
    public EditText amountInput;
    public Button withdrawButton;
    public LinearLayout optionsLayout;
    /**
     * Non-null only while a withdrawal request is waiting for its reply; cleared by
     * onWithdrawReply or onDestroy.
     */
    public AppDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_amount;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (PreferenceManagerApp) getApplicationContext();
        // Without user details the app is restarted and setup stops here, so the views, listeners
        // and handler stay unset.
        if (app.apiService == null) {
            AppUtils.restartApp(this);
            return;
        }
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.withdraw);
        ImageView backButton = findViewById(R.id.item_back_iv);
        backButton.setOnClickListener(v -> {
            ClickTracker.track();
            navigateBack();
        });
        balanceText = findViewById(R.id.withdrawable_coins);
        amountInput = findViewById(R.id.withdraw_amount_input);
        withdrawButton = findViewById(R.id.withdraw_button);
        optionsLayout = findViewById(R.id.withdraw_options);
        // The balance is written only here, so it is not redrawn on resume; a new value shows only
        // when the activity is created again.
        balanceText.setText(getString(R.string.withdrawable_coins, AppUtils.formatDecimal(
                app.apiService.getUserDetail().getActualCoins(), AppUtils.hasLockedRealMoney(this))));
        withdrawButton.setOnClickListener(v -> {
            ClickTracker.track();
            withdraw();
        });
        // Returning false lets the Handler's own handleMessage run as well, which does nothing in
        // a plain Handler.
        handler = new Handler(msg -> {
            if (msg.what == 2605) {
                onWithdrawReply(msg);
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done on every resume so that replies on the shared connection reach this screen's
        // handler rather than the screen that was in front before.
        ConnectionManager connectionManager = SessionManager.getInstance().connectionManager;
        connectionManager.context = this;
        connectionManager.activity = this;
        ConnectionManager.setEventHandler(handler);
        // Guarded because onCreate may have returned early after restartApp, leaving no user
        // details to list.
        if (app.apiService != null) {
            showOptions();
        }
    }

    /** One row per configured option; called on each resume, so an account just added shows. */
    public void showOptions() {
        // Rows are cleared first so that repeated resumes do not stack duplicate rows.
        optionsLayout.removeAllViews();
        // With no config or no option list the area stays empty.
        if (app.socketService == null || app.socketService.withdrawlOptions == null) {
            return;
        }
        UserDetail user = app.apiService.getUserDetail();
        for (String option : app.socketService.withdrawlOptions) {
            TextView row = new TextView(this);
            row.setPadding(0, 24, 0, 24);
            row.setTextSize(16);
            row.setTextColor(getResources().getColor(R.color.black));
            if ("BANK".equals(option)) {
                BankDetails bank = user.getBankDetails();
                row.setText(bank == null ? getString(R.string.addBankTitle)
                        : getString(R.string.withdraw_to_bank, bank.getBankName(), bank.getAccountNumber()));
                row.setOnClickListener(v -> openActivity(new Intent(this, AddBankAccountActivity.class), false));
            } else if ("UPI".equals(option)) {
                // A null and an empty UPI id both show the add-new title.
                row.setText(user.upiId == null || user.upiId.isEmpty() ? getString(R.string.new_upi_id_title)
                        : getString(R.string.withdraw_to_upi, user.upiId));
                row.setOnClickListener(v -> openActivity(new Intent(this, AddUpiIdActivity.class), false));
            } else {
                // Option names other than BANK and UPI add no row; for example ["BANK", "PAYTM",
                // "UPI"] yields two rows.
                continue;
            }
            optionsLayout.addView(row);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (handler != null) {
            // Drops any queued reply so that onWithdrawReply does not run against a destroyed
            // activity.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void withdraw() {
        long amount;
        try {
            // Only whole numbers parse: " 20 " is trimmed to 20, while "12.5", "" or "abc" throw
            // and fall back to 0.
            amount = Long.parseLong(amountInput.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        // Zero and negative amounts set an error on the field and send nothing.
        if (amount <= 0) {
            amountInput.setError(getString(R.string.enter_valid_amount));
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put("amount", amount);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        // Made non-cancellable so the user cannot leave the wait or fire a second request before
        // the 2605 reply arrives.
        progressDialog = new AppDialog(this, 5);
        progressDialog.setTitle(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The request is asynchronous; its result comes back only as message 2605 on the handler.
        RequestSender.send(data, "WITHDRAW_COINS");
    }

    public void onWithdrawReply(Message msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        try {
            // msg.obj is read through its string form; text that is not valid JSON lands in the
            // catch and shows a toast.
            JSONObject reply = new JSONObject(String.valueOf(msg.obj));
            // A reply with no "success" key counts as false and takes the error branch; a missing
            // message or error shows as empty text.
            if (reply.optBoolean("success")) {
                // Refetches the user details so that balances shown elsewhere are updated; this
                // screen is not redrawn because OK closes it.
                RequestSender.send(new JSONObject(), "GET_USER_DETAILS");
                new AppDialog(this, 2)
                        .setTitle(getString(R.string.success))
                        .setMessage(reply.optString("message"))
                        .setPositiveButton(getString(R.string.ok), dialog -> {
                            dialog.dismiss();
                            navigateBack();
                        })
                        .show();
            } else {
                new AppDialog(this, 1)
                        .setTitle(getString(R.string.title_error))
                        .setMessage(reply.optString("error"))
                        .setPositiveButton(getString(R.string.ok), AppDialog::dismiss)
                        .show();
            }
        } catch (JSONException e) {
            Logger.logError(e);
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
        }
    }
}
