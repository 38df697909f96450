/*
 * Shows the user's referral code and the server's referral policy, and shares the code with a
 * store link through the system chooser. onCreate fills the title and code from local state,
 * builds a handler for reply 2722 and sends GET_REFERRAL_POLICY. onResume makes that handler the
 * connection's event handler. The share text reads the code back from codeText, so it always
 * matches what the screen shows.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONObject;

import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.SessionManager;

/**
 * "Refer and earn": the user's referral code, the referral policy (GET_REFERRAL_POLICY, reply 2722
 * {success, data: {policy}}: text or HTML) and a share button that sends the code to other apps.
 */
public class ActivityReferral extends BaseActivityCompat implements View.OnClickListener {

    /**
     * Shared singleton; onResume points its connection at this screen.
     */
    public final SessionManager sessionManager = SessionManager.getInstance();
    public Handler messageHandler;
    public TextView titleText, codeText, policyText;
    public Button shareButton;
    public ImageView backButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_referral;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleText = findViewById(R.id.referral_title);
        codeText = findViewById(R.id.referral_code);
        policyText = findViewById(R.id.referral_policy);
        shareButton = findViewById(R.id.referral_share);
        backButton = findViewById(R.id.referral_back);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);

        PreferenceManagerApp app = (PreferenceManagerApp) getApplicationContext();
        // The config's title replaces the layout's text only when the config exists and the title
        // is non-empty; otherwise the layout's own text stays.
        if (app.socketService != null && !TextUtils.isEmpty(app.socketService.referAndEarnTitle)) {
            titleText.setText(app.socketService.referAndEarnTitle);
        }
        codeText.setText(getReferralCode());

        // Reacts only to 2722 and returns false for every message, so the Handler's own
        // handleMessage still runs afterwards.
        messageHandler = new Handler(msg -> {
            if (msg.what == 2722) {
                try {
                    JSONObject response = new JSONObject(msg.obj.toString());
                    JSONObject data = response.optJSONObject("data");
                    // The policy is shown only if success is true, data is an object and policy is
                    // non-empty; any other reply keeps the previous text, and a body that is not
                    // JSON is caught and logged below.
                    if (response.optBoolean("success") && data != null && !data.optString("policy").isEmpty()) {
                        policyText.setText(Html.fromHtml(data.optString("policy")));
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
            return false;
        });
        RequestSender.send(new JSONObject(), "GET_REFERRAL_POLICY");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redone on every resume because another screen may have taken over the connection and its
        // event handler while this one was hidden.
        sessionManager.connectionManager.activity = this;
        sessionManager.connectionManager.context = this;
        ConnectionManager.setEventHandler(messageHandler);
    }

    /** The code from the user details, else from the stored login reply (rfc). */
    public String getReferralCode() {
        PreferenceManagerApp app = (PreferenceManagerApp) getApplicationContext();
        // apiService and the user detail are null-checked first, so a missing service or detail
        // falls through to the stored login data instead of throwing.
        if (app.apiService != null && app.apiService.getUserDetail() != null
                && !TextUtils.isEmpty(app.apiService.getUserDetail().getReferralCode())) {
            return app.apiService.getUserDetail().getReferralCode();
        }
        // For example, stored data with rfc "AB12" gives "AB12"; no stored data, or no rfc key,
        // gives "" and the code field shows nothing.
        JSONObject data = sessionManager.userStore.getData();
        return data != null ? data.optString("rfc", "") : "";
    }

    @Override
    public void onClick(View v) {
        ClickTracker.track();
        // Both views share this listener, so they are told apart by identity.
        if (v == backButton) {
            navigateBack();
        } else if (v == shareButton) {
            String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // The format string gets two arguments: the code as currently displayed and the store
            // link built from this app's package name.
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.referral_share_text, codeText.getText(), link));
            // Failures are caught and logged, so a chooser that cannot be started leaves the
            // screen as it is.
            try {
                startActivity(Intent.createChooser(share, getString(R.string.referral_share)));
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }
}
