/*
 * Shows a player's profile: name, avatar, hand statistics, contact details, wallet balance,
 * referral entry and bank/KYC state. onCreate either renders profile JSON passed in the "data"
 * extra or sends an "MP" request and shows the loader. The static messageHandler is registered
 * with ConnectionManager in both onCreate and onResume. It renders profile JSON from its 1004
 * branch, drives the loader, opens avatar selection, handles referral results and stores user
 * details, and passes any other code to PlayingScreen.uiHandler when that exists. populateProfile
 * and updateBankDetails read the application's cached apiService, so what appears depends on that
 * cache and on whether the shown user is the saved user.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.utils.PreferenceManagerApp;
import io.branch.referral.util.BranchEvent;

import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventBus;
import unnamed.AppConfig;
import unnamed.RequestSender;
import unnamed.AppUtils;
import unnamed.LoaderDialog;
import unnamed.UserDetailsResponse;
import unnamed.KycStatus;
import unnamed.ImageLoader;
import unnamed.AnalyticsManager;
import unnamed.ClickTracker;
import unnamed.SessionManager;
import unnamed.ConnectionManager;
import unnamed.Logger;
import unnamed.BankDetails;
import unnamed.TimeUtils;

@Instrumented
public class BaseProfileActivity extends BaseActivityCompat implements View.OnClickListener {
    /**
     * Static, and replaced by initHandler on every onCreate and onResume. Whichever instance ran
     * either method last owns it, and it is the same object that was handed to ConnectionManager.
     */
    public static Handler messageHandler;
    public LoaderDialog loader;
    public PreferenceManagerApp app;
    /**
     * Read from the "isFromTable" extra. When true, populateProfile titles the screen with the
     * user's name, hides the edit icon, detaches the wallet click and keeps the referral row from
     * being offered.
     */
    public boolean fromTable = false;
    public TextView handsWonText, profitText, phoneText, emailText, totalPlayedText, statusText, addBankButton;
    public ConstraintLayout referralLayout;
    public TextInputEditText referralCodeInput, bankAccountInput;
    public TextView referAndEarnButton, titleText, subtitleText, kycText, kycButton;
    public ImageView backButton, editImage, bankIcon, bankCheckIcon;
    public ImageView avatarImage;
    public LinearLayout containerLayout, contentLayout;
    /**
     * userId is the "_id" of the profile being shown. It is compared with the saved user id to
     * decide whether own-account controls appear, and it is null until profile JSON has been
     * parsed.
     */
    public String userName, profilePicUrl, userId;
    public TextView usernameText;
    public Button walletButton;
    /**
     * elapsedRealtime of the last click onClick accepted; a later click is measured against it.
     */
    public long lastClickTime = 0;
    public final ImageLoader imageLoader = ImageLoader.getInstance();
    public SessionManager configHelper = SessionManager.getInstance();
    public TextInputLayout bankInputLayout;

    /**
     * Used by the refer-and-earn listener in populateProfile to read the code the player typed.
     */
    public static TextInputEditText getReferralInput(BaseProfileActivity activity) {
        return activity.referralCodeInput;
    }

    /**
     * Forwards the typed, already upper-cased code to redeemReferralCode.
     */
    public static void redeemReferralFor(BaseProfileActivity activity, String referralCode) {
        activity.redeemReferralCode(referralCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profile;
    }

    /**
     * Posts to the UI thread, so it can be called from any thread. It relies on loader having been
     * created in onCreate and not yet nulled by onDestroy; errors are only logged.
     */
    public final void showLoader(String text) {
        try {
            runOnUiThread(() -> {
                logDebug("<<<<<<<< LOADER SHOW IN LOGIN SCREEN: " + text);
                loader.show(String.format("%s", text));
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Only dismisses the loader; the argument is not read. Any exception, including one from a
     * loader already nulled by onDestroy, is logged rather than thrown.
     */
    public void updateLoader(int delay) {
        try {
            loader.dismiss();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * A URL containing "http" is used as is. Any other value is treated as a path and
     * prefixed with AppConfig.baseUrl. For example, "avatar/1.png" becomes baseUrl +
     * "avatar/1.png".
     */
    public void loadProfilePicture() {
        String profilePicUrl = configHelper.profilePicUrl;
        String urlStr;
        logDebug("ChangePP method image URL : " + profilePicUrl);
        if (profilePicUrl.contains("http")) {
            urlStr = profilePicUrl;
        } else {
            String domain = (AppConfig.getInstance().baseUrl);
            urlStr = domain + profilePicUrl;
        }
        imageLoader.load(this, urlStr, avatarImage);
    }

    @Override
    public void onClick(View v) {
        //Mis-clicking prevention, using threshold of 1000 ms
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // The avatar and the edit icon behave the same. Each sends an empty "AA" request behind a
        // loader and records an analytics event with the saved user id and the current time.
        if (v == editImage || v == avatarImage) {
            ClickTracker.track();
            showLoader(getString(R.string.loading_data));
            RequestSender.send(new JSONObject(), "AA");

            HashMap<String, Object> params = new HashMap<>();
            params.put("uid", PreferenceManagerApp.getSavedUserId());
            params.put("packageName", "in.ludo.ninjagold");
            Date date = new Date(TimeUtils.currentTimeMillis());
            params.put("date", date);
            (AnalyticsManager.getInstance().getTracker(this)).pushEvent(AnalyticsManager.getInstance().avatarClickEvent, params);

        } else if (v == walletButton) {
            // The wallet opens only when the shown profile is the player's own. For anyone else
            // the click is swallowed, although it still counts toward the click throttle.
            if (userId.contentEquals(PreferenceManagerApp.getSavedUserId())) {
                ClickTracker.track();
                Intent walletIntent = new Intent(this, WalletActivity.class);
                walletIntent.putExtra("initiated_from", "profile_screen");
                openActivity(walletIntent, false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any request is sent, because showLoader and every dismiss path use this
        // field.
        loader = new LoaderDialog(this);

        // A non-empty "data" extra means the caller already holds the profile JSON, so no request
        // is needed.
        String profileData = getIntent().getStringExtra("data");
        fromTable = getIntent().getBooleanExtra("isFromTable", false);

        // Views are bound before the handler is built and registered, so any message it handles
        // finds the view fields set.
        bindViews();
        initHandler();
        // Before the MP request below: a reply that comes in before onResume would otherwise go to
        // the previous screen's handler.
        ConnectionManager.setEventHandler(messageHandler);

        // app must be set before populateProfile runs, because that method reads app.apiService.
        app = (PreferenceManagerApp) getApplicationContext();

        // With no extra, the saved user's own profile is requested with "MP". Nothing is rendered
        // here; the screen fills in when the handler's 1004 branch calls populateProfile.
        if (TextUtils.isEmpty(profileData)) {

            JSONObject object = new JSONObject();
            try {
                object.put("uid", PreferenceManagerApp.getSavedUserId());
            } catch (JSONException e) {
                Logger.logError(e);
            }
            showLoader(getResources().getString(R.string.loading_data));

            RequestSender.send(object, "MP");
        } else {
            // populateProfile compares userId with the saved id, so userId is taken from the same
            // "data._id" first.
            try {
                JSONObject jsonObject = new JSONObject(profileData);
                JSONObject data = jsonObject.getJSONObject("data");
                this.userId = data.getString("_id");
            } catch (JSONException e) {
                Logger.logError(e);
            }
            populateProfile(profileData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loader is nulled after dismissing so that a second cleanup finds nothing to dismiss.
        // Pending messages on the current static handler are cleared afterwards.
        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
        } catch (
                Exception e) {
            Logger.logError(e);
        }
        if (messageHandler != null) messageHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-pointed on every resume, so that after another screen returns, connection callbacks
        // target this activity again.
        configHelper.connectionManager.activity = this;
        configHelper.connectionManager.context = this;

        app = (PreferenceManagerApp) getApplicationContext();

        // A fresh handler is built and registered on each resume. This takes event delivery back
        // from any screen opened from here.
        initHandler();
        ConnectionManager.setEventHandler(messageHandler);
        // onUserDetailsUpdated is an empty hook for subclasses. updateBankDetails then redraws the
        // bank row from the cached details, which the 2601 branch may have replaced while the
        // screen was paused.
        onUserDetailsUpdated();
        updateBankDetails();


    }

    public void onUserDetailsUpdated() {
    }

    /**
     * Looks up every view and wires the click listeners. It must run before populateProfile or
     * updateBankDetails, which dereference these fields without null checks.
     */
    public final void bindViews() {
        avatarImage = findViewById(R.id.fragment_profile_avatar);
        editImage = findViewById(R.id.fragment_profile_edit);

        avatarImage.setOnClickListener(this);
        editImage.setOnClickListener(this);

        usernameText = findViewById(R.id.fragment_profile_username);
        usernameText.setSelected(true);
        walletButton = findViewById(R.id.wallet_button);
        walletButton.setOnClickListener(this);
        handsWonText = findViewById(R.id.fragment_profile_won_hands);
        totalPlayedText = findViewById(R.id.fragment_profile_total_hands);
        profitText = findViewById(R.id.fragment_profile_profit);
        phoneText = findViewById(R.id.fragment_profile_phone);
        emailText = findViewById(R.id.fragment_profile_email);
        referralCodeInput = findViewById(R.id.referralInputField);
        referAndEarnButton = findViewById(R.id.redeemReferralButton);
        referralLayout = findViewById(R.id.referralInputLayoutContainerBelow);
        statusText = findViewById(R.id.status_text);

        backButton = findViewById(R.id.ic_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.track();
                navigateBack();
            }
        });

        containerLayout = findViewById(R.id.profile_container);
        contentLayout = findViewById(R.id.profileViewContainer2);
        titleText = findViewById(R.id.emptyViewTitle);
        subtitleText = findViewById(R.id.emptyViewSubtitle);
        bankIcon = findViewById(R.id.bank_icon);
        kycButton = findViewById(R.id.emptyViewButton);

        contentLayout = findViewById(R.id.profileViewContainer2);
        bankInputLayout = findViewById(R.id.bankInputLayout);
        bankAccountInput = findViewById(R.id.bankInputField);

        kycText = findViewById(R.id.addBankDetailsTextView);
        addBankButton = findViewById(R.id.addBankAccountText);
        bankCheckIcon = findViewById(R.id.checkIcon);

        // The KYC button and the add-bank link each open their own screen. Neither finishes this
        // one, so onResume runs again on return and redraws the bank row.
        kycButton.setOnClickListener(v -> {
            ClickTracker.track();
            Intent intent = new Intent(this, KYCActivity.class);
            openActivity(intent, false);
        });

        addBankButton.setOnClickListener(v -> {
            ClickTracker.track();
            Intent intent = new Intent(this, AddBankAccountActivity.class);
            openActivity(intent, false);
        });
    }

    public final void initHandler() {
        // Server events arrive here by message code
        messageHandler = new Handler(msg -> {
            // Code 70 shows the loader with the JSON "message" field, or an empty string when that
            // field is absent. Code 71 dismisses the loader.
            if (msg.what == 70) {
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    showLoader(jsonObject.optString("message"));
                } catch (JSONException e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 71) {
                updateLoader(0);
            } else if (msg.what == 1025) {

                updateLoader(0);

                // The raw message text is passed on as the "data" extra, and the avatar screen
                // slides up over this one.
                Intent intent = new Intent(BaseProfileActivity.this, Activity_AvatarSelection.class);
                intent.putExtra("data", msg.obj.toString());
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_up, 0);

            } else if (msg.what == 10590) {

                // Uses the same URL rule as loadProfilePicture: a value containing "http" is used
                // as is, otherwise it is prefixed with baseUrl.
                String profilePicUrl = configHelper.profilePicUrl;
                String url;
                if (profilePicUrl.contains("http")) {
                    url = profilePicUrl;
                } else {
                    String domain = (AppConfig.getInstance().baseUrl);
                    url = domain + profilePicUrl;
                }
                imageLoader.load(this, url, avatarImage);
            } else if (msg.what == 1010) {

                loadProfilePicture();

            } else if (msg.what == 2723) {
                // On "success" true, this logs analytics and a branch event, shows data.message,
                // hides the referral row and sends GET_USER_DETAILS. On false it toasts the
                // "error" field. A missing field throws, and the exception is only logged.
                updateLoader(0);
                try {
                    JsonObject jsonObject = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    if (jsonObject.get("success").getAsBoolean()) {

                        HashMap<String, Object> params = new HashMap<>();
                        params.put("uid", PreferenceManagerApp.getSavedUserId());
                        // The code is read from the input when the reply is handled, so the event
                        // records whatever the field holds at that moment.
                        params.put("code_used", referralCodeInput.getEditableText().toString());
                        Date date = new Date(TimeUtils.currentTimeMillis());
                        params.put("date", date);
                        params.put("packageName", "in.ludo.ninjagold");
                        (AnalyticsManager.getInstance().getTracker(this)).pushEvent(AnalyticsManager.getInstance().eventReferral, params);
                        new BranchEvent("REFERRAL_SUCCESSFUL").logEvent(this);
                        Toast.makeText(this, jsonObject.get("data").getAsJsonObject().get("message").getAsString(), Toast.LENGTH_LONG).show();
                        referralLayout.setVisibility(View.GONE);
                        fetchUserDetails();
                    } else {
                        Toast.makeText(this, jsonObject.get("error").getAsString(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
            } else if (msg.what == 2601) {
                try {
                    // Parses the JSON into UserDetailsResponse and stores it as the
                    // application-wide apiService cache. The local "userDetails-changed" broadcast
                    // and the balance notification let other listeners refresh from it. A parse
                    // failure shows a generic error toast.
                    UserDetailsResponse response = GsonInstrumentation.fromJson(new Gson(), msg.obj.toString(), UserDetailsResponse.class);
                    if (response.isSuccess()) {
                        ((PreferenceManagerApp) getApplicationContext()).apiService = response;
                        Intent intent = new Intent("userDetails-changed");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                        EventBus.getInstance().notifyBalanceUpdated();

                    } else {
                        Toast.makeText(this, response.getError(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, getResources().getString(R.string.some_error_occurred), Toast.LENGTH_LONG).show();
                }
            } else if (msg.what == 1004) {

                // Sets userId from data._id before calling populateProfile, for the same reason as
                // in onCreate.
                updateLoader(0);
                try {
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    JSONObject data = jsonObject.getJSONObject("data");
                    this.userId = data.getString("_id");
                } catch (JSONException e) {
                    Logger.logError(e);
                }
                app = (PreferenceManagerApp) getApplicationContext();
                populateProfile(msg.obj.toString());
            } else if (PlayingScreen.uiHandler != null) {
                // Only codes this screen does not handle go on to the game screen.
                Message copy = new Message();
                // copyFrom copies what, arg1, arg2, obj and data into a new Message. The message
                // being dispatched is still in use and cannot be sent again.
                copy.copyFrom(msg);
                PlayingScreen.uiHandler.sendMessage(copy);
            }

            // Returning false lets Handler.handleMessage run as well; a plain Handler does nothing
            // there.
            return false;
        });

    }

    /**
     * Sends the code under "referralCode" behind a "requesting code" loader. A failure to build or
     * send is only logged, and the loader stays up.
     */
    public final void redeemReferralCode(String referralCode) {
        try {
            JSONObject object = new JSONObject();
            object.put("referralCode", referralCode);
            showLoader(getResources().getString(R.string.requesting_code));

            RequestSender.send(object, "REDEEM_REFERRAL_CODE");
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Expects {"data":{...}} with "un", "pp" and the counters "hw", "thp" and "fc" all present.
     * Any missing required key throws JSONException, which closes the screen. "Chips" and
     * "Diamonds" default to "0".
     */
    public final void populateProfile(String parseData) {

        try {
            JSONObject jsonObject = new JSONObject(parseData);

            JSONObject data = jsonObject.getJSONObject("data");
            userName = data.getString("un");
            profilePicUrl = data.getString("pp");

            if (data.has("sp_gift")) {

                String giftStr = data.getString("sp_gift");

            }
            String flagUrl = data.optString("countryFlagProfile");

            String countryCode = data.optString("country");
            String chips = "0";
            if (data.has("Chips")) {

                chips = String.format("%d", data.getLong("Chips"));

            }
            String dia = "0";
            if (data.has("Diamonds")) {
                dia = String.format("%d", data.getLong("Diamonds"));
            }

            // The counters are required. Hands lost is derived further down as thp minus hw: for
            // example, 40 played with 15 won shows 25 lost.
            int handsWon = data.getJSONObject("counters").getInt("hw");
            int totalPlayed = data.getJSONObject("counters").getInt("thp");
            int lastDayRewardData = data.getJSONObject("counters").getInt("fc");
            // On the player's own profile, locked real money hides both the edit icon and the
            // wallet; otherwise the wallet is shown and the edit icon keeps its layout default. On
            // another user's profile both are always hidden.
            if (this.userId.contentEquals(PreferenceManagerApp.getSavedUserId())) {
                if (AppUtils.hasLockedRealMoney(this)) {
                    editImage.setVisibility(View.GONE);
                    walletButton.setVisibility(View.GONE);
                } else {
                    walletButton.setVisibility(View.VISIBLE);
                }

            } else {
                editImage.setVisibility(View.GONE);
                walletButton.setVisibility(View.GONE);
            }

            // Locked real money hides the referral row and the content container for every
            // profile. Otherwise the referral row shows only on the player's own profile, and the
            // check below may hide it again.
            if (AppUtils.hasLockedRealMoney(this)) {
                referralLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            } else {
                referralLayout.setVisibility(this.userId.contentEquals(PreferenceManagerApp.getSavedUserId()) ? View.VISIBLE : View.GONE);
                contentLayout.setVisibility(View.VISIBLE);
            }

            if (fromTable) {
                statusText.setText(String.format(getString(R.string.status_user), userName));
                editImage.setVisibility(View.GONE);
                walletButton.setOnClickListener(null);
            } else {
                statusText.setText(getString(R.string.status));
            }

            usernameText.setText(userName);

            // Contact details are filled only from the cached apiService and only on the player's
            // own profile. The phone needs a non-empty value, while the email only needs a
            // non-null one.
            if (app.apiService != null) {
                if (this.userId.contentEquals(PreferenceManagerApp.getSavedUserId())) {
                    if (app.apiService.getUserDetail().getPhone() != null && !app.apiService.getUserDetail().getPhone().isEmpty()) {
                        phoneText.setVisibility(View.VISIBLE);
                        phoneText.setText(app.apiService.getUserDetail().getPhone());
                    } else {
                        phoneText.setVisibility(View.GONE);
                    }

                    if (app.apiService.getUserDetail().getEmail() != null) {
                        emailText.setVisibility(View.VISIBLE);
                        emailText.setText(app.apiService.getUserDetail().getEmail());
                    } else {
                        emailText.setVisibility(View.GONE);
                    }
                }
            }

            // The wallet label is the sum of added, bonus and actual coins. For example, 100 + 20
            // + 5 gives 125, which is passed to formatDecimal.
            if (app.apiService != null && this.userId.contentEquals(PreferenceManagerApp.getSavedUserId()) && !AppUtils.hasLockedRealMoney(this)) {
                walletButton.setText(AppUtils.formatDecimal(app.apiService.getUserDetail().getAddedCoins() + app.apiService.getUserDetail().getBonusCoins() + app.apiService.getUserDetail().getActualCoins(), AppUtils.hasLockedRealMoney(this)));

                // Refer-and-earn is offered only when not opened from a table, the user has no
                // referrer yet, the socket service allows it and real money is unlocked. The
                // entered text is trimmed and upper-cased, so " ab12 " is sent as "AB12"; empty
                // input shows a toast instead.
                if (!fromTable && app.apiService.getUserDetail().getReferredBy() == null && app != null && app.socketService != null && app.socketService.showReferAndEarn && !AppUtils.hasLockedRealMoney(this)) {
                    referralLayout.setVisibility(View.VISIBLE);
                    referAndEarnButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ClickTracker.track();
                            String referralCodeEntered = getReferralInput(BaseProfileActivity.this).getEditableText().toString().trim();
                            if (!referralCodeEntered.isEmpty()) {
                                redeemReferralFor(BaseProfileActivity.this, referralCodeEntered.toUpperCase());
                            } else {
                                Toast.makeText(BaseProfileActivity.this, getResources().getString(R.string.enter_referral_code), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    referralLayout.setVisibility(View.GONE);
                }
            }

            // Each formatted count is wrapped in coloured bold HTML, which is inserted into the
            // localized string and rendered through Html.fromHtml.
            handsWonText.setText(Html.fromHtml(String.format(getString(R.string.hands_won), "<font color='#fff39d'><b>" + configHelper.formatNumber(handsWon) + "<b></font><br/>")));
            totalPlayedText.setText(Html.fromHtml(String.format(getString(R.string.hands_played), "<font color='#fff39d'><b>" + configHelper.formatNumber(totalPlayed) + "<b></font><br/>")));
            //calculate hands lost
            profitText.setText(Html.fromHtml(String.format(getString(R.string.hands_loss), "<font color='#fff39d'><b>" + configHelper.formatNumber(totalPlayed - handsWon) + "<b></font><br/>")));

            // Locked real money also removes the compound drawables from the won and lost rows.
            if (AppUtils.hasLockedRealMoney(this)) {
                profitText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                handsWonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // This uses the "pp" value just parsed, not the session's profilePicUrl that
            // loadProfilePicture reads.
            String url;
            if (profilePicUrl.contains("http")) {
                url = profilePicUrl;
            } else {
                String domain = (AppConfig.getInstance().baseUrl);
                url = domain + profilePicUrl;
            }
            imageLoader.load(this, url, avatarImage);
        } catch (JSONException e) {
            // Malformed or incomplete profile JSON closes the screen with a slide-out-right
            // animation.
            Logger.logError(e);
            finish();
            overridePendingTransition(0, android.R.anim.slide_out_right);
        }

    }

    /**
     * Runs only when the cached details include a KYC status. Existing bank details fill the
     * read-only field and hint and hide the add button. Otherwise the add button shows, dimmed and
     * unclickable when the status is "PENDING" in any letter case, and active for any other
     * status.
     */
    public void updateBankDetails() {

        if (app.apiService != null && app.apiService.getUserDetail() != null && app.apiService.getUserDetail().getKycStatus() != null) {

            BankDetails bankDetails = app.apiService.getUserDetail().getBankDetails();
            KycStatus kycStatus = app.apiService.getUserDetail().getKycStatus();
            if (bankDetails != null) {

                bankAccountInput.setText(bankDetails.getAccountNumber());
                bankAccountInput.setClickable(false);
                String bankString = "A/C - " + bankDetails.getBankName();
                // "A/C - " is 6 characters, so a 40-character bank name gives 46 characters. That
                // is cut to the first 36, and "..." is added.
                if (bankString.length() > 36) {
                    bankString = bankString.substring(0, 36) + "...";
                }
                bankInputLayout.setHint(bankString);
                bankInputLayout.setHintEnabled(true);
                bankCheckIcon.setVisibility(View.VISIBLE);
                addBankButton.setVisibility(View.GONE);
            } else if (kycStatus.getStatus().toUpperCase().equals("PENDING")) {
                addBankButton.setVisibility(View.VISIBLE);
                addBankButton.setClickable(false);
                addBankButton.setAlpha(0.5f);
            } else {
                addBankButton.setVisibility(View.VISIBLE);
                addBankButton.setClickable(true);
                addBankButton.setAlpha(1.0f);
            }
        }
    }

    /**
     * Sends an empty GET_USER_DETAILS request; any failure is only logged.
     */
    public final void fetchUserDetails() {
        try {
            JSONObject jsonObject = new JSONObject();
            RequestSender.send(jsonObject, "GET_USER_DETAILS");
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
