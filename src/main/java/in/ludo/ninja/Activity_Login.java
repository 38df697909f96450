/*
 * Runs a sign-in screen where a user logs in with a Google account or with a phone number and an
 * SMS one-time code, then moves on to the next screen. onCreate and onResume point the shared
 * SessionManager's connection manager at this activity and install the static loginHandler as the
 * ConnectionManager event handler. Login requests go out through RequestSender, and the handler's
 * message codes (70, 71, 3511, 2761, 1003, 2771) drive the loader, the OTP panel, the locked-app
 * screen and the success path. On success, values parsed from the reply's data object are kept in
 * fields that navigateToDashboard later reads to pick the destination and its extras.
 */
package in.ludo.ninja;

import android.Manifest;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import in.ludo.ninja.utils.NetworkSchedulerService;
import in.ludo.ninja.utils.PreferenceManagerApp;
import in.ludo.ninja.utils.SMSBroadcastReceiver;

import io.branch.referral.util.BRANCH_STANDARD_EVENT;
import io.branch.referral.util.BranchEvent;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.AnalyticsError;
import unnamed.AnalyticsEvents;
import unnamed.AnalyticsInitializer;
import unnamed.AnalyticsManager;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.LoaderDialog;
import unnamed.LoginCallback;
import unnamed.NotificationPayload;
import unnamed.OtpScreen;
import unnamed.PermissionHelper;
import unnamed.PreferenceKeys;
import unnamed.RequestSender;
import unnamed.SessionManager;
import unnamed.TournamentRegistry;
import unnamed.Logger;

/**
 * Serves as the OtpScreen's LoginCallback (requestOtp, verifyOtp, setLoginOptionsVisible,
 * onOtpScreenClosed) and as the SMS receiver's listener, so phone entry, automatic code capture
 * and server replies all end up in this one activity.
 */
public class Activity_Login extends BaseActivityCompat implements View.OnClickListener, SMSBroadcastReceiver.SmsListener, LoginCallback {

    /**
     * Static, so ConnectionManager and posted runnables reach the current instance's handler.
     * initHandler sets it, onDestroy clears it, and getOrCreateHandler rebuilds it on demand.
     */
    public static Handler loginHandler;
    public ImageView googleButton;
    public TextView footerTextLeft;
    public TextView footerTextRight;
    public LoaderDialog loader;
    public RotateAnimation rotateAnimation;
    public AppDialog errorDialog;
    /**
     * Shared singleton whose connectionManager, lastErrorCode, lastErrorMessage, loginType and
     * referralCode are both read and written by this screen.
     */
    public SessionManager sessionManager = SessionManager.getInstance();
    public SMSBroadcastReceiver smsReceiver;
    /**
     * Time of the last accepted tap, as SystemClock.elapsedRealtime; onClick drops any tap that
     * comes less than 1000 ms after it.
     */
    public long lastClickTime = 0;
    /**
     * Set only when the Google button is tapped. The next successful 1003 reply sends the login
     * analytics event once and clears it, so phone logins never send that event.
     */
    public boolean signInPending = false;
    public ImageView regionImage;
    public TextView termsText;
    public TextView privacyText;
    public TextView infoText;
    /**
     * This field and the five after it are filled from a successful 1003 reply and read later by
     * navigateToDashboard. A reply that lacks a key leaves the previous value in place.
     */
    public boolean showWalkThrough = false;
    public boolean congratulationPending = false;
    /**
     * Overwritten in onCreate with the launching intent's extra, which is null when the extra is
     * absent; navigateToDashboard checks it with TextUtils.isEmpty, which accepts null.
     */
    public String shareCode = "";
    public String screenName = "";
    public boolean signUpFlag = false;
    public String languagePreference = "";
    public String signupPhoneNumber = "";
    /**
     * Holds the reply's PROMOTION_REWARD value and is forwarded under that same key; it stays null
     * until such a reply arrives.
     */
    public String serverName;
    public OtpScreen otpScreen;

    public ConstraintLayout contentLayout;
    public ImageView loadingRing;
    public ImageView loadingLogo;
    public ImageView loadingBackdrop;
    public GoogleSignInClient googleSignInHelper;


    /**
     * Receives every activity result whose request code is not 101, the Google sign-in request
     * code.
     */
    public CallbackManager resultRouter;
    public AppConfig appConfig;
    public ClickTracker clickTracker;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onPermissionResult(boolean granted) {
        super.onPermissionResult(granted);
        if (granted) {
            startSmsRetriever();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scheduled before anything else on each create; JobScheduler replaces a pending job that
        // has the same id 0 rather than adding a second one.
        scheduleNetworkJob();
        resultRouter = CallbackManager.Factory.create();
        appConfig = AppConfig.getInstance();
        loader = new LoaderDialog(this);
        clickTracker = new ClickTracker(this);
        sessionManager.typeface = Typeface.createFromAsset(getAssets(), "font/Aller_0.ttf");
        // The typeface is assigned before init, in case init or the screens after it read it.
        sessionManager.init(getApplicationContext());

        // Deep-link style extras are captured once here; onNewIntent replaces the intent but does
        // not refresh these two fields.
        if (getIntent() != null) {
            shareCode = getIntent().getStringExtra("shareCode");
            screenName = getIntent().getStringExtra("screenName");
        }

        // initHandler runs before setupConnection so the ConnectionManager gets a handler bound to
        // this instance; getOrCreateHandler alone would return a handler left by an earlier
        // instance that is still alive.
        initHandler();
        setupConnection();

        // Created before bindViews, because the callbacks that the views and handler trigger use
        // otpScreen.
        otpScreen = new OtpScreen(this, this);
        bindViews();
    }


    @Override
    public void onStart() {
        super.onStart();
        // First-start path: the analytics initializer gets the intent's data URI, or null when
        // there is no intent.
        handleDeepLink(getIntent(), this, false);
    }

    /**
     * Builds job id 0 for NetworkSchedulerService. It runs only while the device is charging and
     * on any network, no sooner than 1 s and by 2 s after scheduling, and is marked persisted.
     * JobScheduler exists only from API 21, which the version check enforces.
     */
    public final void scheduleNetworkJob() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobInfo jobInfo = new JobInfo.Builder(0, new ComponentName(getApplicationContext(), NetworkSchedulerService.class)).setRequiresCharging(true).setMinimumLatency(1000).setOverrideDeadline(2000).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setPersisted(true).build();
            try {
                JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
                if (jobScheduler != null) {
                    jobScheduler.schedule(jobInfo);
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    public final void setupConnection() {
        // onResume repeats these assignments, so returning to this screen points the shared
        // connection manager back here after another screen has taken it.
        sessionManager.connectionManager.activity = this;
        sessionManager.connectionManager.context = this;
        ConnectionManager.setEventHandler(getOrCreateHandler());
    }


    public final void bindViews() {
        googleButton = findViewById(R.id.google_login);
        infoText = findViewById(R.id.infoText);
        contentLayout = findViewById(R.id.contentlayout);
        loadingRing = findViewById(R.id.loadingring);
        loadingLogo = findViewById(R.id.loading_logo);
        termsText = findViewById(R.id.tnc);
        privacyText = findViewById(R.id.tv_pp);
        loadingBackdrop = findViewById(R.id.loadingbackdrop);
        regionImage = findViewById(R.id.picture_icon);


        footerTextLeft = findViewById(R.id.footerTextLeft);
        footerTextRight = findViewById(R.id.footerTextright);

        SpannableString content = new SpannableString(getString(R.string.tnc));
        // Underlines the whole label, from 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        termsText.setText(content);
        // In locked real-money mode the tap opens a fixed terms page; otherwise it opens the URL
        // held in socketService.tnc. Nothing opens while the socket service is not yet available.
        termsText.setOnClickListener(view -> {
            ClickTracker.track();
            // Casts the application context to PreferenceManagerApp, the app's Application
            // subclass.
            PreferenceManagerApp application = (PreferenceManagerApp) getApplicationContext();
            if (application != null && application.socketService != null) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.hasLockedRealMoney(this) ? "https://legal.example/terms.html" : application.socketService.tnc));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException exception) {
                    Logger.logError(exception);
                }
            }
        });


        SpannableString privacyContent = new SpannableString(getString(R.string.Privacy_policy));
        privacyContent.setSpan(new UnderlineSpan(), 0, privacyContent.length(), 0);
        privacyText.setText(privacyContent);
        // Same flow as the terms link, but it uses the fixed privacy page or
        // socketService.privacy.
        privacyText.setOnClickListener(view -> {
            ClickTracker.track();
            PreferenceManagerApp application = (PreferenceManagerApp) getApplicationContext();
            if (application != null && application.socketService != null) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.hasLockedRealMoney(this) ? "https://legal.example/privacy.html" : application.socketService.privacy));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException exception) {
                    Logger.logError(exception);
                }
            }
        });
        googleButton.setOnClickListener(this);
        // updateRegionImage must run after the footer and link views above are bound, because it
        // changes their visibility.
        showLoginScreen();
        updateRegionImage();
    }

    /**
     * Does nothing unless gold mode is on. It prefers the server's HTML signup message and
     * otherwise falls back to a built-in HTML string with highlighted text.
     */
    public final void updateSignupMessage() {
        if (!AppUtils.isGoldEnabled(this)) {
            return;
        }
        PreferenceManagerApp application = (PreferenceManagerApp) getApplicationContext();
        if (application != null && application.socketService != null && !TextUtils.isEmpty(application.socketService.signupMessage)) {
            infoText.setText(Html.fromHtml(application.socketService.signupMessage));
        } else {
            infoText.setText(Html.fromHtml("Signup to get <font color=\"#e3ab27\"> Bonus Money</font>"));
        }
    }

    /**
     * Locked real money and restricted region both show the same image and hide the links and
     * footer; every other case shows the other image and makes them visible. The null check
     * returns early if the views are not bound yet.
     */
    public final void updateRegionImage() {
        if (regionImage == null) {
            return;
        }
        if (AppUtils.hasLockedRealMoney(this)) {
            regionImage.setImageResource(R.drawable.nepal_login);
            privacyText.setVisibility(View.INVISIBLE);
            termsText.setVisibility(View.INVISIBLE);
            footerTextLeft.setVisibility(View.INVISIBLE);
            footerTextRight.setVisibility(View.INVISIBLE);
        } else if (AppUtils.isRestrictedRegion(this)) {
            regionImage.setImageResource(R.drawable.nepal_login);
            privacyText.setVisibility(View.INVISIBLE);
            termsText.setVisibility(View.INVISIBLE);
            footerTextLeft.setVisibility(View.INVISIBLE);
            footerTextRight.setVisibility(View.INVISIBLE);
        } else {
            regionImage.setImageResource(R.drawable.us_login);
            privacyText.setVisibility(View.VISIBLE);
            termsText.setVisibility(View.VISIBLE);
            footerTextLeft.setVisibility(View.VISIBLE);
            footerTextRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * INVISIBLE hides the info text but keeps its layout space, so the screen does not shift in
     * locked real-money mode.
     */
    public final void showLoginScreen() {
        updateSignupMessage();
        contentLayout.setVisibility(View.VISIBLE);
        if (AppUtils.hasLockedRealMoney(this)) {
            infoText.setVisibility(View.INVISIBLE);
        } else {
            infoText.setVisibility(View.VISIBLE);
        }
        startLogoRotation();
    }

    public final void startLogoRotation() {
        // One full turn about the view's centre (pivot 0.5, 0.5) every 7000 ms, repeated forever
        // with a linear interpolator for constant speed. It is kept in a field so
        // setLoginOptionsVisible can cancel it and restart it later.
        rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(7000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        loadingRing.startAnimation(rotateAnimation);
    }

    /**
     * Asks for an ID token for the server client id and for the email address, then launches the
     * account picker with request code 101, which onActivityResult handles. The last signed-in
     * account is only logged, never reused.
     */
    public final void startGoogleSignIn() {
        logDebug("loginToGoogle >> check account start process");
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestIdToken(getString(R.string.server_client_id));
        gsoBuilder.requestEmail();
        googleSignInHelper = GoogleSignIn.getClient(this, gsoBuilder.build());
        logDebug("loginToGoogle >> check account :: " + GoogleSignIn.getLastSignedInAccount(this));
        startActivityForResult(googleSignInHelper.getSignInIntent(), 101);
    }


    /**
     * Registers for the SMS_RETRIEVED broadcast and starts the SMS Retriever. The task listeners
     * are empty, so any captured code reaches this activity only through the receiver's
     * onOtpReceived callback; failures are only printed.
     */
    public final void startSmsRetriever() {
        try {
            // One receiver instance is reused, so onDestroy has a single object to unregister.
            smsReceiver = getOrCreateSmsReceiver();
            smsReceiver.setSmsListener(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
            registerReceiver(smsReceiver, intentFilter);
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();


            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void initHandler() {
        // Handler(Callback) binds to the looper of the creating thread, the main thread here,
        // since onCreate and getOrCreateHandler call it.
        loginHandler = new Handler(msg -> {
            JSONObject messageObject;
            switch (msg.what) {
                // Dismisses a showing error dialog first so it does not overlap the loader, then
                // shows the loader with the message object's "message" text.
                case 70:
                    if (errorDialog != null && errorDialog.isShowing()) {
                        errorDialog.dismiss();
                    }
                    try {
                        messageObject = new JSONObject(msg.obj.toString());
                        showLoader(messageObject.optString("message"), "handler splash");
                    } catch (JSONException exception) {
                        Logger.logError(exception);
                    }
                    break;

                case 71:
                    hideLoader();
                    break;

                // Refreshes the signup text and the region layout because both depend on
                // socket-service data and app flags that may have changed when this message
                // arrives.
                case 3511:
                    hideLoader();
                    if (errorDialog != null && errorDialog.isShowing()) {
                        errorDialog.dismiss();
                    }
                    updateSignupMessage();
                    updateRegionImage();
                    break;

                // A reply with success true and a signupPhoneNumber opens the OTP entry panel for
                // that number. A reply that has an "error" is shown as a toast and logged. A reply
                // with neither only hides the loader.
                case 2761:
                    hideLoader();
                    if (msg.obj != null) {
                        JsonObject handler = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        if (handler != null && handler.get("success").getAsBoolean() && handler.has("signupPhoneNumber")) {
                            showSignupPhone(handler.get("signupPhoneNumber").getAsString());
                        } else if (handler != null && handler.has("error")) {
                            Toast.makeText(this, handler.get("error").getAsString(), Toast.LENGTH_SHORT).show();
                            Logger.info(handler.get("error").toString());
                        }
                    }
                    break;

                // Message 1003 branches on sessionManager.lastErrorCode. Every handled code is reset
                // to -1, so the next 1003 with no code set is treated as success. Any code not
                // listed here, including -1, takes the success path.
                case 1003:
                    hideLoader();
                    // The OTP panel stays open and only its code is cleared, so the user can type
                    // it again.
                    if (sessionManager.lastErrorCode == 2005) {
                        // The socket whose login failed is dropped, so the retry opens a fresh one.
                        sessionManager.connectionManager.disconnectSocket();
                        Toast.makeText(this, TextUtils.isEmpty(sessionManager.lastErrorMessage) ? getString(R.string.invalid_otp) : sessionManager.lastErrorMessage, Toast.LENGTH_SHORT).show();
                        sessionManager.lastErrorCode = -1;
                        if (otpScreen != null) {
                            otpScreen.setOtp("");
                        }
                    } else if (sessionManager.lastErrorCode == 1005 || sessionManager.lastErrorCode == 257) {
                        sessionManager.connectionManager.logout();
                        Toast.makeText(this, TextUtils.isEmpty(sessionManager.lastErrorMessage) ? getString(R.string.invalid_otp) : sessionManager.lastErrorMessage, Toast.LENGTH_LONG).show();
                        sessionManager.lastErrorCode = -1;
                        if (otpScreen != null) {
                            otpScreen.reset();
                        }
                    } else if (sessionManager.lastErrorCode == 1006) {
                        sessionManager.lastErrorCode = -1;
                        try {
                            messageObject = new JSONObject(msg.obj.toString());
                            JSONObject dataObj = messageObject.getJSONObject("data");
                            if (dataObj.has("ninjaEligibility")) {
                                JSONObject ninjaEligibility = dataObj.getJSONObject("ninjaEligibility");
                                openLockedApp(ninjaEligibility);
                            }
                        } catch (JSONException e) {
                            Logger.logError(e);
                        }
                    } else {
                        // Success path: hides the login form, marks the user logged in and keeps a
                        // loader on screen while the reply is parsed and the next screen opens.
                        contentLayout.setVisibility(View.GONE);
                        PreferenceManagerApp.setLoggedIn(true);
                        showLoader(getString(R.string.loading), "fromLoginSplash");

                        try {
                            messageObject = new JSONObject(msg.obj.toString());
                            JSONObject dataObj = messageObject.getJSONObject("data");
                            HashMap<String, Object> userDetailMap = new HashMap<>();
                            userDetailMap.put(AnalyticsManager.PROFILE_NAME, PreferenceManagerApp.getUserName());
                            userDetailMap.put(AnalyticsManager.PROFILE_IDENTITY, PreferenceManagerApp.getSavedUserId());
                            userDetailMap.put(AnalyticsManager.PROFILE_EMAIL, PreferenceManagerApp.getUserEmail());
                            userDetailMap.put(AnalyticsManager.PARAM_PHONE, PreferenceManagerApp.getSignupPhoneNumber());
                            userDetailMap.put("ult", sessionManager.loginType);
                            // The "fid" entry is added only when a non-empty Firebase id is
                            // stored.
                            if (!(PreferenceManagerApp.getFirebaseId() == null || PreferenceManagerApp.getFirebaseId().isEmpty())) {
                                userDetailMap.put("fid", PreferenceManagerApp.getFirebaseId());
                            }

                            AnalyticsManager.getInstance().getTracker(getApplicationContext()).onUserLogin(userDetailMap);

                            Logger.setUserId(PreferenceManagerApp.getSavedUserId());
                            sendProdEnvEvent();
                            // A new signup sets signUpFlag, which later chooses a language screen
                            // over Dashboard. It also sends a registration event and a sign-up
                            // event tagged with the login type.
                            if (dataObj != null && dataObj.has("isNewSignup") && dataObj.getBoolean("isNewSignup")) {
                                signUpFlag = true;
                                new BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION).addCustomDataProperty("sign_up_method", sessionManager.loginType).logEvent(this);

                                HashMap<String, Object> eventProperties = new HashMap<>();
                                eventProperties.put("un", PreferenceManagerApp.getUserName());
                                eventProperties.put("uid", PreferenceManagerApp.getSavedUserId());
                                eventProperties.put("ult", sessionManager.loginType);
                                eventProperties.put("app_version", AppUtils.VERSION_CODE);
                                eventProperties.put("packageName", "in.ludo.ninjagold");

                                AnalyticsManager.getInstance().getTracker(this).pushEvent(AnalyticsManager.getInstance().signUpEventName, eventProperties);
                                AnalyticsManager.getInstance().logEvent(AnalyticsEvents.SIGN_UP, eventProperties);
                            }

                            if (signInPending) {
                                signInPending = false;
                                HashMap<String, Object> eventProperties = new HashMap<>();
                                eventProperties.put("un", PreferenceManagerApp.getUserName());
                                eventProperties.put("uid", PreferenceManagerApp.getSavedUserId());
                                eventProperties.put("app_version", AppUtils.VERSION_CODE);
                                eventProperties.put("ult", sessionManager.loginType);
                                eventProperties.put("packageName", "in.ludo.ninjagold");
                                eventProperties.put("SerialNumber", PreferenceManagerApp.getMacId());

                                AnalyticsManager.getInstance().getTracker(this).pushEvent(AnalyticsManager.getInstance().loginEventName, eventProperties);
                            }

                            // Only an explicit false turns the walkthrough on; an absent key
                            // leaves showWalkThrough unchanged.
                            if (dataObj != null && dataObj.has("walkthroughCompleted") && !dataObj.getBoolean("walkthroughCompleted")) {
                                showWalkThrough = true;
                            }

                            if (dataObj != null && dataObj.has(PreferenceKeys.KEY_CONGRATULATION)) {
                                congratulationPending = dataObj.getBoolean(PreferenceKeys.KEY_CONGRATULATION);
                            }

                            if (dataObj != null && dataObj.has(PreferenceKeys.PROMOTION_REWARD)) {
                                serverName = dataObj.getString(PreferenceKeys.PROMOTION_REWARD);
                            }

                            if (dataObj != null && dataObj.has("languagePreference")) {
                                languagePreference = dataObj.getString("languagePreference");
                            }

                            // The static flag is only ever set to true here, never cleared.
                            if (dataObj != null && dataObj.has("isNudge") && dataObj.getBoolean("isNudge")) {
                                TournamentRegistry.isNudge = true;
                            }

                            if (dataObj != null && dataObj.has("signupPhoneNumber")) {
                                signupPhoneNumber = dataObj.getString("signupPhoneNumber");
                            }
                        } catch (JSONException exception) {
                            Logger.logError(exception);
                        }

                        Logger.info("Starting Dashboard");
                        // The raw reply string is forwarded as the next screen's "data" extra.
                        navigateToDashboard(msg.obj.toString());
                    }
                    break;

                // Unlike code 1006, this message's whole object is the eligibility payload.
                case 2771:
                    try {
                        messageObject = new JSONObject(msg.obj.toString());
                        openLockedApp(messageObject);
                    } catch (JSONException e) {
                        Logger.logError(e);
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        });
    }

    /**
     * Rebuilds the handler after onDestroy has cleared it, so later posts and registrations always
     * get a non-null handler.
     */
    public Handler getOrCreateHandler() {
        if (loginHandler == null) {
            initHandler();
        }
        return loginHandler;
    }

    public final SMSBroadcastReceiver getOrCreateSmsReceiver() {
        if (smsReceiver == null) {
            smsReceiver = new SMSBroadcastReceiver();
        }
        return smsReceiver;
    }

    /**
     * Clears the ready flag, then copies seven fields with optBoolean/optString defaults, so a
     * missing key becomes false or an empty string rather than an error.
     */
    public final void openLockedApp(JSONObject json) {
        PreferenceManagerApp.setReadyFlag(false);
        boolean redirectToSupreme = json.optBoolean("redirectToSupreme", false);
        String ninjaInviteText = json.optString("ninjaInviteText", "");
        String ninjaSubText = json.optString("ninjaSubText", "");
        String ninjaBtnText = json.optString("ninjaBtnText", "");
        String ninjaSubTextDownload = json.optString("ninjaSubTextDownload", "");
        String ninjaBtnTextDownload = json.optString("ninjaBtnTextDownload", "");
        String supremeDownloadUrl = json.optString("supremeDownloadUrl", "");

        Intent i = new Intent(this, LockedAppActivity.class);
        i.putExtra("redirectToSupreme", redirectToSupreme);
        i.putExtra("ninjaInviteText", ninjaInviteText);
        i.putExtra("ninjaSubText", ninjaSubText);
        i.putExtra("ninjaBtnText", ninjaBtnText);
        i.putExtra("ninjaSubTextDownload", ninjaSubTextDownload);
        i.putExtra("ninjaBtnTextDownload", ninjaBtnTextDownload);
        i.putExtra("supremeDownloadUrl", supremeDownloadUrl);
        openActivity(i, true);
    }

    /**
     * If the loader was cleared, a new LoaderDialog is created just so dismiss has a target;
     * afterwards loader is never null.
     */
    public final void hideLoader() {
        try {
            Log.e("Activity_splash", "GlobalLoaderSHOW: loaderFinish from login activity :: ");
            if (loader == null) {
                loader = new LoaderDialog(this);
            }

            if (loader != null) {
                loader.dismiss();
            }
        } catch (Exception exception) {
            Logger.logError(exception);
        }
    }

    /**
     * The key appears only in the log line. String.format("%s", null) gives the text "null", so a
     * null message shows as that word. No dialog is shown once the activity is finishing.
     */
    public final void showLoader(String message, String key) {
        Log.e("Activity_splash", "GlobalLoaderSHOW: " + key + "  loader :: " + loader);
        try {
            if (loader == null) {
                loader = new LoaderDialog(this);
            }
            if (!isFinishing()) loader.show(String.format("%s", message));
        } catch (Exception exception) {
            Logger.logError(exception);
        }
    }

    /**
     * Chooses the route in order. A pending congratulation with an empty language and onboarding
     * on opens the language step; a pending congratulation alone opens CongratulationActivity; a
     * new signup opens the language step; anything else opens Dashboard. The language step is
     * SelectNameAndLanguageActivity when a signup phone number was received and
     * SelectLanguageActivity otherwise. For example, a new phone signup with no congratulation
     * goes to SelectNameAndLanguageActivity.
     */
    public final void navigateToDashboard(String response) {
        getOrCreateHandler().post(new Runnable() {
            @Override
            public void run() {
                Log.e("Activity_splash", "run: finish splash :: open dashboard ");
                Intent intent = null;
                if (congratulationPending && languagePreference.equals("") && AppUtils.isOnboardingEnabled(Activity_Login.this)) {
                    intent = new Intent(Activity_Login.this, signupPhoneNumber.equals("") ? SelectLanguageActivity.class : SelectNameAndLanguageActivity.class);
                } else if (congratulationPending && AppUtils.isOnboardingEnabled(Activity_Login.this)) {
                    intent = new Intent(Activity_Login.this, CongratulationActivity.class);
                } else if (signUpFlag) {
                    intent = new Intent(Activity_Login.this, signupPhoneNumber.equals("") ? SelectLanguageActivity.class : SelectNameAndLanguageActivity.class);
                } else {
                    intent = new Intent(Activity_Login.this, Dashboard.class);
                }
                // "SignUp" is true on every route. The real signup state travels under
                // SHOW_HOW_TO_PLAY (a new user gets the how-to-play video on Dashboard).
                intent.putExtra("SignUp", true);
                intent.putExtra("showWalkThrough", showWalkThrough);
                intent.putExtra(PreferenceKeys.KEY_CONGRATULATION, congratulationPending);
                intent.putExtra(PreferenceKeys.PROMOTION_REWARD, serverName);
                intent.putExtra("languagePreference", languagePreference);
                intent.putExtra(PreferenceKeys.SHOW_HOW_TO_PLAY, signUpFlag);
                // Share code and screen name are forwarded only for logins that are not guest
                // logins.
                if (!TextUtils.isEmpty(shareCode) && !PreferenceManagerApp.getLoginType().equals("guest"))
                    intent.putExtra("shareCode", shareCode);
                if (!TextUtils.isEmpty(screenName) && !PreferenceManagerApp.getLoginType().equals("guest"))
                    intent.putExtra("screenName", screenName);
                // When the notification extra equals the marker string checked here and a type
                // extra exists, type must be a decimal integer string. It becomes a
                // NotificationPayload, together with the optional ltid and url, which is
                // serialized with Gson.
                if (getIntent().hasExtra("notification") && getIntent().getStringExtra("notification").equals("UsingCleverTap") && getIntent().getStringExtra("type") != null) {
                    NotificationPayload payload = new NotificationPayload(Integer.parseInt(getIntent().getStringExtra("type")));
                    if (getIntent().hasExtra("ltid"))
                        payload.setLtid(getIntent().getStringExtra("ltid"));
                    if (getIntent().hasExtra("url"))
                        payload.setUrl(getIntent().getStringExtra("url"));
                    intent.putExtra("notification", GsonInstrumentation.toJson(new Gson(), payload));
                } else if (getIntent().hasExtra("notification")) {
                    intent.putExtra("notification", getIntent().getStringExtra("notification"));
                }
                intent.putExtra("data", response);
                openActivity(intent, true);
            }
        });
    }

    public final void hideContentLayout() {
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * The dialog is built once and reused; its retry button runs the splash check again. Showing
     * is delayed by 1000 ms and skipped if the dialog is already up, so several calls within that
     * second show it only once.
     */
    public final void showErrorDialog() {
        if (errorDialog == null) {
            errorDialog = new AppDialog(this, 3);
            errorDialog.setTitle(getString(R.string.oh));
            errorDialog.setMessage(getString(R.string.general_error));
            errorDialog.setCancelable(false);
            errorDialog.setPositiveButton(getResources().getString(R.string.retry), new AppDialog.DialogDismissListener() {
                @Override
                public void onClick(AppDialog dialog) {
                    ClickTracker.track();
                    Activity_Login.triggerSplashCheck(Activity_Login.this);
                    dialog.dismiss();
                }
            });
        }
        getOrCreateHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!Activity_Login.getErrorDialog(Activity_Login.this).isShowing())
                    Activity_Login.getErrorDialog(Activity_Login.this).show();
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        try {
            // The loader is nulled after dismiss; a later hideLoader or showLoader call builds a
            // new one.
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
            // smsReceiver is non-null only after startSmsRetriever has created it, and that same
            // method registers it.
            if (smsReceiver != null) unregisterReceiver(smsReceiver);
            if (otpScreen != null) {
                otpScreen.cancelTimer();
                otpScreen = null;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        // ConnectionManager routes to this screen while its handler is set. What is still pending
        // on it, such as the delayed error dialog, is dropped with the screen.
        if (loginHandler != null) {
            loginHandler.removeCallbacksAndMessages(null);
        }
        // The field is static, so clearing it here makes getOrCreateHandler build a new handler
        // for the next instance.
        loginHandler = null;
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets later getIntent calls, such as the notification extras read in
        // navigateToDashboard, see the new intent. The reinit path does not pass a URI.
        setIntent(intent);
        handleDeepLink(intent, this, true);
    }

    @Override
    public void onResume() {
        // Each resume points the connection back at this screen, clears the socket's connecting
        // state and runs the splash check, so the connecting loader appears again every time the
        // screen comes to the front.
        super.onResume();
        ConnectionManager.setEventHandler(getOrCreateHandler());
        sessionManager.connectionManager.activity = this;
        sessionManager.connectionManager.context = this;
        sessionManager.connectionManager.socket.setConnecting(false);
        startSplashCheck();

    }


    @Override
    public void onClick(View view) {
        // Ignore taps that come within a second of the previous one
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 1000) {
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        if (clickTracker != null) {
            ClickTracker.track();
            if (view.getId() == R.id.google_login) {
                signInPending = true;
                startGoogleSignIn();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            if (requestCode == 101) {
                Task<GoogleSignInAccount> signInResult = GoogleSignIn.getSignedInAccountFromIntent(intent);
                logDebug("onActivityResult >> loginToGoogle >> signInResult:task=" + signInResult.toString() + "  successfull :: " + signInResult.isSuccessful());
                if (signInResult.isSuccessful()) {
                    try {
                        // getResult rethrows the sign-in ApiException so that its status code
                        // reaches handleGoogleSignInError.
                        GoogleSignInAccount account = signInResult.getResult(ApiException.class);
                        if (account != null) {
                            logDebug("onActivityResult >> loginToGoogle >> account :: " + account);
                            logDebug("onActivityResult >> loginToGoogle >> email :: " + account.getEmail());
                            logDebug("onActivityResult >> loginToGoogle >> token received :: " + (account.getIdToken() != null));
                            logDebug("onActivityResult >> loginToGoogle >> id :: " + account.getId());
                            logDebug("onActivityResult >> loginToGoogle >> displayName :: " + account.getDisplayName());
                            logDebug("onActivityResult >> loginToGoogle >> account :: " + account.getPhotoUrl());
                            // The profile is saved to preferences first, because loginWithGoogle
                            // reads it back from there to build the request. An account with no
                            // photo URL stores an empty string.
                            PreferenceManagerApp.setUserName(account.getDisplayName());
                            PreferenceManagerApp.setGoogleToken(account.getIdToken());
                            PreferenceManagerApp.setUserEmail(account.getEmail());
                            PreferenceManagerApp.setProfilePic(account.getPhotoUrl() == null ? "" : account.getPhotoUrl().toString());
                            PreferenceManagerApp.setLoginType("google");
                            loginWithGoogle();
                        }
                    } catch (ApiException exception) {
                        logDebug("onActivityResult >> loginToGoogle >> signInResult:failed code=" + exception);
                        handleGoogleSignInError(exception.getStatusCode());
                    }
                } else {
                    Logger.logError(signInResult.getException());
                    Toast.makeText(this, getString(R.string.some_error_tryagain), Toast.LENGTH_SHORT).show();
                }
            } else {
                resultRouter.onActivityResult(requestCode, resultCode, intent);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Codes 4, 8 and 14 reset the login through logout. Code 7 shows a connectivity toast.
     * Any other code is ignored without user feedback.
     */
    public final void handleGoogleSignInError(int statusCode) {
        switch (statusCode) {
            case 4:
            case 8:
            case 14:
                sessionManager.connectionManager.logout();
                break;
            case 7:
                Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (otpScreen != null && otpScreen.isInputHidden()) {
            if (otpScreen.isOtpSent()) {
                otpScreen.reset();
            } else {
                otpScreen.showMobilePanel();
            }
        } else {
            super.onBackPressed();
            finishAffinity();
        }
    }


    @Override
    public void onPhoneNumberSubmitted(String phoneNumber) {
        ClickTracker.track();
        PermissionHelper permissionHelper = new PermissionHelper(this);
        if (permissionHelper.checkPermission(Manifest.permission.READ_SMS, 1000)) {
            startSmsRetriever();
        }
        requestOtp(phoneNumber);
    }

    @Override
    public void onOtpReceived(String otp) {
        if (otpScreen != null) {
            otpScreen.setOtp(otp);
            verifyOtp(otpScreen.getPhoneNumber(), otp);
        }
    }

    @Override
    public void requestOtp(String phoneNumber) {
        JSONObject loginData = new JSONObject();
        try {
            loginData.put("phoneNumber", Objects.requireNonNull(phoneNumber));
            loginData.put("deviceId", PreferenceManagerApp.getMacId());
            loginData.put("appPackageName", "in.ludo.ninjagold");
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        showLoader("Requesting OTP....", "fromLoginSplash");
        Log.d("Activity_splash", "requestOTP: requesting OTP");
        RequestSender.send(loginData, "REQUEST_SIGN_UP_OTP");
    }

    @Override
    public void verifyOtp(String signupNumber, String otp) {
        JSONObject signupData = new JSONObject();
        try {
            if (PreferenceManagerApp.getSavedUserId().length() > 0)
                signupData.put("uid", PreferenceManagerApp.getSavedUserId());
            signupData.put("ult", "phone");
            signupData.put("rfc", sessionManager.referralCode);
            signupData.put("newauth", true);
            signupData.put("signupPhoneNumber", signupNumber);
            signupData.put("otp", otp);
        } catch (JSONException exception) {
            Logger.logError(exception);
        }
        showLoader("Logging in....", "Phone login");
        RequestSender.send(signupData, "SP");
    }

    /**
     * Reads back the values onActivityResult just stored, hides the form and sets the connection
     * manager's showErrorDialog flag before sending the "SP" request.
     */
    public final void loginWithGoogle() {
        JSONObject loginData = new JSONObject();
        try {
            if (PreferenceManagerApp.getSavedUserId().length() > 0)
                loginData.put("uid", PreferenceManagerApp.getSavedUserId());
            loginData.put("pp", PreferenceManagerApp.getProfilePic());
            loginData.put("un", PreferenceManagerApp.getUserName());
            loginData.put("ult", "google");
            loginData.put("rfc", sessionManager.referralCode);
            loginData.put("newauth", true);
            loginData.put("ue", PreferenceManagerApp.getUserEmail());
            loginData.put("googleToken", PreferenceManagerApp.getGoogleToken());
        } catch (JSONException exception) {
            Logger.logError(exception);
        }
        showLoader(getString(R.string.loading), "Google Login");
        hideContentLayout();
        sessionManager.connectionManager.showErrorDialog = true;
        RequestSender.send(loginData, "SP");
    }

    public final void showSignupPhone(String phone) {
        // Hides the Google option and the info text so only the OTP entry remains.
        googleButton.setVisibility(View.GONE);
        infoText.setVisibility(View.GONE);
        if (otpScreen != null)
            otpScreen.showOtpSent(phone);
    }


    @Override
    public void setLoginOptionsVisible(boolean show) {
        if (show) {
            loadingRing.startAnimation(rotateAnimation);
            loadingBackdrop.setVisibility(View.VISIBLE);
            googleButton.setVisibility(View.VISIBLE);
        } else {
            rotateAnimation.cancel();
            loadingBackdrop.setVisibility(View.GONE);
            googleButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onOtpScreenClosed() {
        infoText.setVisibility(View.VISIBLE);
        showLoginScreen();
    }


    /**
     * Shows the connecting loader first. With no network it shows the error dialog and stops. With
     * no stored config it fetches the config. Otherwise it connects the socket or prompts for
     * login. For example, a first launch that is online with an empty config takes the
     * config-fetch branch.
     */
    public final void startSplashCheck() {
        showLoader(getString(R.string.connecting), "Splash");
        if (!PreferenceManagerApp.isNetworkConnected()) {
            showErrorDialog();
            return;
        }

        if (TextUtils.isEmpty(appConfig.getConfig())) {
            Logger.info("Requesting config in Splash on First Load");
            Logger.logToFile("Requesting config in Splash on First Load", getApplicationContext());
            sessionManager.connectionManager.startConfigFetch(true);
        } else {
            Logger.info("Calling socket connection on Splash Load");
            Logger.logToFile("Calling socket connection on Splash Load", getApplicationContext());
            sessionManager.connectionManager.connectOrPromptLogin(getString(R.string.connecting));
        }
    }


    //Deep link Implementation code
    public AnalyticsInitializer.AnalyticsCallback deepLinkListener = new AnalyticsInitializer.AnalyticsCallback() {
        @Override
        public void onInitFinished(JSONObject jsonObject, AnalyticsError error) {
            if (jsonObject != null) {
                String feature = jsonObject.optString("~feature", "");
                String channel = jsonObject.optString("~channel", "");
                String campaign = jsonObject.optString("~campaign", "");
                String deepLinkPath = jsonObject.optString("$deeplink_path", "");
                Log.d("Activity_splash", "onInitFinished: " + JSONObjectInstrumentation.toString(jsonObject));
                Log.d("Activity_splash", "onInitFinished: " + feature + " : " + channel + " : " + campaign + " : " + deepLinkPath);
            }
        }
    };

    /**
     * reInit is false from onStart, which passes the intent's URI, and true from onNewIntent,
     * which starts without a URI.
     */
    public void handleDeepLink(Intent intent, Activity activity, boolean reInit) {
        if (!reInit) {
            AnalyticsInitializer.Builder builder = AnalyticsInitializer.init(activity);
            builder.withCallback(deepLinkListener);
            builder.withData(intent != null ? intent.getData() : null);
            builder.start();
        } else {
            AnalyticsInitializer.Builder builder = AnalyticsInitializer.init(activity);
            builder.withCallback(deepLinkListener);
            builder.startWithoutUri();
        }
    }

    /**
     * These static accessors expose instance state to callers that hold an Activity_Login; the
     * anonymous runnables above use triggerSplashCheck and getErrorDialog.
     */
    public static boolean getCongratulationPending(Activity_Login activity_login) {
        return activity_login.congratulationPending;
    }

    public static String getLanguagePreference(Activity_Login activity_login) {
        return activity_login.languagePreference;
    }

    public static String getSignupPhoneNumber(Activity_Login activity_login) {
        return activity_login.signupPhoneNumber;
    }

    public static boolean getSignUpFlag(Activity_Login activity_login) {
        return activity_login.signUpFlag;
    }

    public static boolean getShowWalkThrough(Activity_Login activity_login) {
        return activity_login.showWalkThrough;
    }

    public static String getServerName(Activity_Login activity_login) {
        return activity_login.serverName;
    }

    public static String getShareCode(Activity_Login activity_login) {
        return activity_login.shareCode;
    }

    public static String getScreenName(Activity_Login activity_login) {
        return activity_login.screenName;
    }

    /**
     * Runs the same splash check as onResume; the error dialog's retry button calls it.
     */
    public static void triggerSplashCheck(Activity_Login activity_login) {
        activity_login.startSplashCheck();
    }

    /**
     * Returns null until showErrorDialog has built the dialog.
     */
    public static AppDialog getErrorDialog(Activity_Login activity_login) {
        return activity_login.errorDialog;
    }
}
