/*
 * Runs the wallet screen. It shows the user's actual, bonus and added coins and their total, opens
 * the add-money, withdraw, referral and history screens, and drives the payment flow. Requests go
 * out through RequestSender under action names. Replies are handled as Messages by the handler
 * built in createResponseHandler, which onResume hands to ConnectionManager; it branches on
 * msg.what, parses JSON with Gson and updates views, static TournamentRegistry caches or dialogs.
 * A payment starts in openCouponDialog, passes through launchPaymentFlow and the availability
 * reply, and reaches empty hooks such as startPayment, or handleGatewayCallback, which posts the
 * gateway result off the main thread and shows the outcome on it.
 */
package in.ludo.ninja;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonIOException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionResponse;
import unnamed.AnalyticsManager;
import unnamed.ApiConfig;
import unnamed.UserDetailsResponse;
import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.EventBus;
import unnamed.BannerAdapter;
import unnamed.BannersResponse;
import unnamed.CheckoutResponse;
import unnamed.ClickTracker;
import unnamed.CoinInfoDialog;
import unnamed.CoinsInfoResponse;
import unnamed.CouponDialog;
import unnamed.ConnectionManager;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.PaymentConfig;
import unnamed.PaymentErrorListener;
import unnamed.PaymentInitResponse;
import unnamed.PaymentResponse;
import unnamed.PendingRequest;
import unnamed.PhoneVerificationDialog;
import unnamed.PhoneVerificationListener;
import unnamed.RequestFailureListener;
import unnamed.RequestSender;
import unnamed.RequestSuccessListener;
import unnamed.SessionManager;
import unnamed.TimeUtils;
import unnamed.TokenResponse;
import unnamed.TournamentRegistry;
import unnamed.UserAddress;
import unnamed.WalletCallback;
import androidx.core.view.ViewCompat;
import com.google.gson.Gson;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Base wallet screen in which coupon choice, the availability check and result display happen,
 * while the gateway-specific start of a payment is left to overrides of launchDortarixPayment,
 * startPayment, startCashfreeCheckout, handleTokenResponse and onChecksumReceived. It implements
 * WalletCallback so the EventBus registration can reach onBalanceUpdated.
 */
@Instrumented
public class BaseWalletActivity extends AppUpdateActivity implements WalletCallback {

    /**
     * Add-money button: records the click, then opens the amount and coupon dialog, the first step
     * of the payment flow.
     */
    public View.OnClickListener payClickListener = v -> {
        ClickTracker.track();
        openCouponDialog();
    };
    /**
     * Withdraw button: records the click and lets onWithdrawClick decide whether phone
     * verification must come before the withdraw screen.
     */
    public View.OnClickListener withdrawClickListener = v -> {
        ClickTracker.track();
        onWithdrawClick();
    };
    /**
     * Referral button: records the click and opens the referral screen through openActivity.
     */
    public View.OnClickListener referralClickListener = v -> {
        ClickTracker.track();
        Intent intent = new Intent(this, ActivityReferral.class);
        openActivity(intent, false);
    };
    /**
     * Request code used when the amount listener in openCouponDialog opens the coupons list for a
     * result.
     */
    public int couponRequestCode = 24;
    /**
     * Application object, cast in onCreate; its apiService holds the cached user details that
     * refreshCoinBalances reads and the 2601 branch replaces.
     */
    public PreferenceManagerApp app;

    public PendingRequest pendingRequest;
    public PhoneVerificationDialog phoneVerificationDialog;
    public int paymentRequestCode = 108;
    public LoaderDialog loader;
    /**
     * Balance text views filled by refreshCoinBalances; the matching labels open the coin info
     * dialogs.
     */
    public TextView actualCoinsText;
    public TextView bonusCoinsText;
    public TextView addedCoinsText;
    public RelativeLayout overlayLayout;
    public View lineDivider;
    public ImageView walletIcon;
    public ImageView actualCoinIcon;
    public ImageView bonusCoinIcon;
    public ImageView addedCoinIcon;
    public ImageView backButton;
    public TextView titleText;
    public TextView actualCoinsLabel;
    public TextView bonusCoinsLabel;
    public TextView addedCoinsLabel;
    public TextView totalCoinsText;
    public TextView couponButton;
    public TextView referralButton;
    public TextView withdrawButton;
    public ConstraintLayout historyLayout;

    public CouponDialog couponDialog;
    /**
     * Coupon chosen in the coupon dialog. Empty strings mean no coupon, so the order id built in
     * the 2604 branch gets a coupon suffix only when couponId is non-empty.
     */
    public String couponCode = "";
    public String couponId = "";
    public String couponTitle = "";
    public String currency = "INR";
    /**
     * Passed as the sandbox flag to startCashfreeCheckout in the 2610 branch.
     */
    public boolean isTestMode = false;
    /**
     * Order id handed to startCashfreeCheckout; the 2604 branch builds its own local order id and
     * does not write this field.
     */
    public String orderId = "";
    /**
     * Built in onCreate, given to ConnectionManager in onResume and emptied of pending messages in
     * onDestroy.
     */
    public Handler responseHandler;
    /**
     * The one progress or message dialog that dismissActiveDialog closes; each show method
     * overwrites it.
     */
    public AppDialog activeDialog;
    public PaymentConfig paymentConfig;
    /**
     * Read from the launching intent; when true the coupon dialog opens at once and the OK button
     * of the payment result dialog returns a result to the caller and leaves.
     */
    public boolean showPaymentDialog = false;
    /**
     * Entry fee from the launching intent, 0 when absent, passed to CouponDialog.
     */
    public int entryFee = 0;
    public SessionManager appSession;

    public RelativeLayout bannerLayout;
    public TabLayout bannerTabs;
    public ViewPager2 bannerPager;
    /**
     * Latest banner reply; the auto-scroll runnable reads its list size on every tick.
     */
    public BannersResponse bannerData;
    /**
     * Created once by setupBannerCarousel to drive auto-scroll. Null means no loop is running, and
     * onDestroy nulls it so the runnable stops posting itself again.
     */
    public Handler scrollHandler;
    /**
     * Does nothing until the coins info reply has filled TournamentRegistry.coinsInfo, then picks
     * title, text and icon by the clicked view's id; only the bonus label uses the bonus icon.
     */
    public View.OnClickListener coinInfoClickListener = v -> {
        ClickTracker.track();
        if (TournamentRegistry.coinsInfo != null) {
            if (v.getId() == R.id.added_coins_label) {
                showCoinInfoDialog(getResources().getString(R.string.added_coins),
                        TournamentRegistry.coinsInfo.addedCoinsInfo,
                        getResources().getDrawable(R.drawable.ic_coin));

            } else if (v.getId() == R.id.actual_coins_label) {
                showCoinInfoDialog(getResources().getString(R.string.real_coins),
                        TournamentRegistry.coinsInfo.actualCoinsInfo,
                        getResources().getDrawable(R.drawable.ic_coin));

            } else if (v.getId() == R.id.bonus_coins_label) {
                showCoinInfoDialog(getResources().getString(R.string.phrase_bonus_coin),
                        TournamentRegistry.coinsInfo.bonusCoinsInfo,
                        getResources().getDrawable(R.drawable.ic_bonus_coin));

            }
        }
    };
    /**
     * Weak reference registered with EventBus, so that registration alone does not keep the
     * activity reachable; the same object is passed to unregister in onDestroy.
     */
    public WeakReference<WalletCallback> selfRef = new WeakReference<>(this);
    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    /**
     * Binds views, wires clicks, builds the loader and response handler, sends the first requests
     * and reads the intent extras. Any exception in this sequence is logged and the screen leaves
     * through navigateBack, so a layout lacking one of these ids closes the wallet instead of
     * crashing it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        try {
            // Set first so that app.apiService is available to refreshCoinBalances and the later
            // steps of this method.
            app = ((PreferenceManagerApp) getApplicationContext());
            // The view lookups below come after super.onCreate, which sets up the layout from
            // getLayoutId.
            super.onCreate(savedInstanceState);

            actualCoinsText = findViewById(R.id.actual_coins);
            actualCoinsLabel = findViewById(R.id.actual_coins_label);
            bonusCoinsText = findViewById(R.id.bonus_coins);
            bonusCoinsLabel = findViewById(R.id.bonus_coins_label);
            addedCoinsText = findViewById(R.id.added_coins);
            addedCoinsLabel = findViewById(R.id.added_coins_label);
            overlayLayout = findViewById(R.id.coin_info_overlay);
            couponButton = findViewById(R.id.pay);
            referralButton = findViewById(R.id.referral);
            withdrawButton = findViewById(R.id.withdraw);
            historyLayout = findViewById(R.id.history_layout);
            walletIcon = findViewById(R.id.wallet_icon);
            actualCoinIcon = findViewById(R.id.actual_coin_icon);
            bonusCoinIcon = findViewById(R.id.bonus_coin_icon);
            addedCoinIcon = findViewById(R.id.added_coin_icon);
            backButton = findViewById(R.id.back_button);
            titleText = findViewById(R.id.title);
            lineDivider = findViewById(com.visa.R.id.line1);
            totalCoinsText = findViewById(R.id.total_coins);

            bannerLayout = findViewById(R.id.banner_layout);
            bannerTabs = findViewById(R.id.tabLayout);
            bannerPager = findViewById(R.id.pager);


            // All three coin labels share one listener, which tells them apart by view id.
            addedCoinsLabel.setOnClickListener(coinInfoClickListener);
            actualCoinsLabel.setOnClickListener(coinInfoClickListener);
            bonusCoinsLabel.setOnClickListener(coinInfoClickListener);
            couponButton.setOnClickListener(payClickListener);
            withdrawButton.setOnClickListener(withdrawClickListener);
            referralButton.setOnClickListener(referralClickListener);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.track();
                    navigateBack();
                }
            });

            historyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BaseWalletActivity.this, ActivityTransactionHistory.class);
                    openActivity(intent, false);
                }
            });

            titleText.setText(getString(R.string.wallet));

            loader = new LoaderDialog(this);
            appSession = SessionManager.getInstance();
            // Runs before the requests below so responseHandler is already non-null when onResume
            // passes it to ConnectionManager.
            createResponseHandler();
            // Coins info is requested only while the static cache is empty; balances are drawn now
            // from any cached details and again when the user-details reply arrives.
            fetchCoinsInfo();
            refreshCoinBalances();
            fetchUserDetails();


            // Starts from the config the application already holds; the 2611 reply can later
            // replace it.
            loadPaymentConfig();

            // Runs after every shared view is bound and the first requests are sent.
            setupOptionalViews();

            if (getIntent() != null) {
                showPaymentDialog = getIntent().getBooleanExtra("showPaymentDialog", false);
                entryFee = getIntent().getIntExtra("entryFee", 0);
                // A caller can ask for the coupon dialog to open at once, already given the entry
                // fee read above.
                if (showPaymentDialog) {
                    openCouponDialog();
                }
                handleUpdate();
            }
            // A wallet-opened analytics event is logged only when the caller named a source; it
            // carries the saved user id, package name, current time and that source.
            if (getIntent().hasExtra("initiated_from")) {
                HashMap<String, Object> walletMap = new HashMap<>();
                walletMap.put("uid",
                        PreferenceManagerApp.getSavedUserId());
                walletMap.put("packageName",
                        "in.ludo.ninjagold");
                walletMap.put("date",
                        new Date(TimeUtils.currentTimeMillis()));
                walletMap.put("initiated_from",
                        getIntent().getStringExtra("initiated_from"));
                AnalyticsManager.getInstance().getTracker(BaseWalletActivity.this)
                        .pushEvent(AnalyticsManager.getInstance().walletOpenedEvent, walletMap);
            }
        } catch (Exception e) {
            Logger.logError(new Exception("Exiting from Wallet Screen because of XML rendering issue"));
            navigateBack();
        }
    }

    /**
     * Empty here; called near the end of onCreate, once all shared views are bound, so a subclass
     * can set up its own views.
     */
    public void setupOptionalViews() {

    }

    /**
     * Releases what the screen holds: dismisses the loader, removes every pending message and
     * runnable from both handlers, and unregisters from EventBus. Nulling scrollHandler matters
     * because the banner runnable checks it before posting itself again, so a tick already running
     * cannot restart the loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (null != loader) {
                loader.dismiss();
                loader = null;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }

        if (responseHandler != null) {
            responseHandler.removeCallbacksAndMessages(null);
        }
        if (scrollHandler != null) {
            scrollHandler.removeCallbacksAndMessages(null);
            scrollHandler = null;
        }
        EventBus.getInstance().unregister(selfRef);
    }

    /**
     * Cancels the countdown when one is set and unregisters the user-details receiver, pairing
     * with onResume so the receiver only listens while the screen is in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(
                userDetailsReceiver);
    }

    /**
     * Cancelled in onPause when set.
     */
    public CountDownTimer countdownTimer;

    /**
     * Registers the user-details receiver, points the shared connection manager's context and
     * activity at this screen, makes responseHandler its event handler and registers with
     * EventBus. Because this runs on every resume, a screen coming back to the front takes those
     * shared slots back from whichever screen held them.
     */
    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(userDetailsReceiver,
                new IntentFilter("userDetails-changed"));

        appSession.connectionManager.context = this;
        appSession.connectionManager.activity = this;
        ConnectionManager.setEventHandler(responseHandler);
        EventBus.getInstance().register(selfRef);
    }

    /**
     * Redraws balances when the userDetails-changed broadcast arrives, which the 2601 branch sends
     * after storing fresh details.
     */
    public BroadcastReceiver userDetailsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshCoinBalances();
        }
    };

    /**
     * Builds the handler that parses each reply by msg.what. It is created in onCreate without an
     * explicit looper, so it is bound to the main thread and its branches may touch views. Every
     * branch treats msg.obj as JSON text, and most catch parse failures and show a toast.
     * Returning false lets the Handler's own handleMessage run as well, which does nothing for
     * this plain Handler.
     */
    public void createResponseHandler() {
        responseHandler = new Handler(new Handler.Callback() {

            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 2601) {
                    // user details
                    try {
                        // Parsing into a tree first means a reply that is not a JSON object throws
                        // here and ends in the parsing-error toast.
                        JsonElement userDetails = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        UserDetailsResponse response
                                = GsonInstrumentation.fromJson(new Gson(), userDetails.toString(), UserDetailsResponse.class);
                        if (response.isSuccess()) {
                            // Order on success: the cached details are replaced, balances redraw,
                            // then the broadcast and EventBus tell other listeners.
                            app.apiService = response;
                            refreshCoinBalances();
                            Intent intent = new Intent("userDetails-changed");
                            LocalBroadcastManager.getInstance(BaseWalletActivity.this).sendBroadcast(intent);
                            EventBus.getInstance().notifyBalanceUpdated();
                        } else {
                            Toast.makeText(BaseWalletActivity.this, response.getError(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(BaseWalletActivity.this, getResources().getString(R.string.parsing_error), Toast.LENGTH_LONG).show();
                    }
                } else if (msg.what == 2724) {
                    // OTP request result
                    try {
                        JsonObject response = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        // Only reached while a phone dialog exists. Its text comes from
                        // data.message on success and from error otherwise, and is shown together
                        // with the success flag.
                        if (phoneVerificationDialog != null) {
                            JsonElement error;
                            if (response.get("success").getAsBoolean()) {
                                error = response.get("data").getAsJsonObject().get("message");
                            } else {
                                error = response.get("error");
                            }
                            phoneVerificationDialog.showResult(error.getAsString(),
                                    response.get("success").getAsBoolean());
                        }
                    } catch (Exception e) {
                        Toast.makeText(BaseWalletActivity.this, getResources().getString(R.string.network_error),
                                Toast.LENGTH_LONG).show();
                    }
                } else if (msg.what == 2725) {
                    // OTP verification result
                    try {
                        JsonObject response = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        if (phoneVerificationDialog != null) {
                            // On success the dialog is marked verified, the phone is copied into
                            // the cached user details, and analytics gets an event plus a profile
                            // update with that phone; on failure the server's error text goes to
                            // the dialog.
                            if (response.get("success").getAsBoolean()) {
                                phoneVerificationDialog.setPhoneVerified(true);
                                app.apiService.getUserDetail().setPhone(phoneVerificationDialog.getPhone());
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("uid",
                                        PreferenceManagerApp.getSavedUserId());
                                map.put("phone_number_verified",
                                        app.apiService.getUserDetail().getPhone());
                                map.put("packageName",
                                        "in.ludo.ninjagold");
                                AnalyticsManager.getInstance().getTracker(BaseWalletActivity.this)
                                        .pushEvent(AnalyticsManager.getInstance().phoneVerifiedEvent, map);
                                Map<String, Object> details = new HashMap<>();
                                details.put(AnalyticsManager.PARAM_PHONE,
                                        app.apiService.getUserDetail().getPhone());
                                AnalyticsManager.getInstance().getTracker(BaseWalletActivity.this)
                                        .pushProfile(details);
                            } else {
                                JsonElement error = response.get("error");
                                phoneVerificationDialog.showError(error.getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(BaseWalletActivity.this, getResources().getString(R.string.network_error),
                                Toast.LENGTH_LONG).show();
                    }
                } else if (msg.what == 2603) {
                    // coins info
                    try {
                        JsonElement coins = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        CoinsInfoResponse response
                                = GsonInstrumentation.fromJson(new Gson(), coins.toString(), CoinsInfoResponse.class);
                        if (response.isSuccess()) {
                            // Stored in the static registry, so fetchCoinsInfo skips the request
                            // afterwards and the coin label listener has texts to show.
                            TournamentRegistry.coinsInfo = response.getCoinsInfo();
                        } else {
                            Toast.makeText(BaseWalletActivity.this, response.getError(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                    }
                } else if (msg.what == 2604) {
                    // payment availability
                    dismissActiveDialog();
                    // The availability progress dialog from launchPaymentFlow is closed just
                    // above, before the reply is read; the payload sits under a nested response
                    // key.
                    try {
                        JsonObject response = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        PaymentInitResponse paymentResponse
                                = GsonInstrumentation.fromJson(new Gson(), response.get("response").toString(), PaymentInitResponse.class);
                        if (paymentResponse.isSuccess()) {
                            if (paymentResponse.getPaymentData().isAvailable()) {
                                // When payment is available: with a socket service present and its
                                // dortarixEnabled flag off, the reply is cached and
                                // launchDortarixPayment runs; in every other case, including a
                                // missing socket service, an order id is built and startPayment is
                                // called.
                                if (app != null && app.socketService != null && !app.socketService.dortarixEnabled) {
                                    // Once paymentInfo is stored, launchPaymentFlow skips the
                                    // availability request on later taps and goes straight to
                                    // launchDortarixPayment.
                                    TournamentRegistry.paymentInfo = paymentResponse;
                                    launchDortarixPayment();
                                } else {
                                    Random random = new SecureRandom();
                                    // nextDouble is in [0, 1), so the scaled part runs from 0 to
                                    // 9999998 and the number from 10000000 to 19999998, always
                                    // eight digits. For example 0.5 gives 4999999 + 9999999 + 1 =
                                    // 14999999, and the id becomes 14999999 joined by dashes to
                                    // the user's uid and, if present, the coupon id.
                                    long orderId = (long) (random.nextDouble() * 9999999L) + 9999999L + 1L;
                                    StringBuilder builder = new StringBuilder();
                                    builder.append(orderId).append("-")
                                            .append(app.apiService.getUserDetail().getUid());
                                    if (couponId != null && !couponId.isEmpty()) {
                                        builder.append("-").append(couponId);
                                    }
                                    startPayment(couponCode, builder.toString(), couponId);
                                }
                            } else {
                                // A refusal for a location reason asks the user for an address,
                                // passing the reply's state or a fixed default when it has none,
                                // and sends the answer through saveUserAddress; any other refusal
                                // shows the server's message with an OK button.
                                if (paymentResponse.getPaymentData().getErrorType() != null
                                        && paymentResponse.getPaymentData().getErrorType().equals("location")) {
                                    requestUserAddress(paymentResponse.getPaymentData().getState() != null
                                                    ? paymentResponse.getPaymentData().getState() : "Assam", address -> {
                                        saveUserAddress(address);
                                    }
                                    );
                                } else {
                                    new AppDialog(BaseWalletActivity.this, 0)
                                            .setMessage(paymentResponse.getPaymentData().getMessage())
                                            .setPositiveButton(getResources().getString(R.string.ok), new PaymentErrorListener(BaseWalletActivity.this))
                                            .show();
                                }
                            }

                        } else {
                            Toast.makeText(BaseWalletActivity.this, paymentResponse.getError(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(BaseWalletActivity.this, getResources().getString(R.string.payment_unavailable),
                                Toast.LENGTH_LONG).show();
                    }
                } else if (msg.what == 2606) {
                    // payment result
                    dismissActiveDialog();
                    try {

                        // The action result arrives as a string under response. optString gives an
                        // empty string when it is missing, which Gson maps to null, so the
                        // isSuccess call throws and the catch shows the generic error toast.
                        JSONObject paymentResponseObject = new JSONObject(msg.obj.toString());
                        String builder = paymentResponseObject.optString("response");

                        ActionResponse paymentResponse
                                = GsonInstrumentation.fromJson(new Gson(), builder, ActionResponse.class);
                        if (paymentResponse.isSuccess()) {
                            // Refetching details lets the balances redraw once the 2601 reply
                            // arrives.
                            fetchUserDetails();
                            new AppDialog(BaseWalletActivity.this,
                                    2)
                                    .setTitle(getResources().getString(R.string.payment_successful))
                                    .setMessage(paymentResponse.getMessage())
                                    .setPositiveButton(getResources().getString(R.string.ok), new RequestSuccessListener(BaseWalletActivity.this))
                                    .show();
                        } else {
                            new AppDialog(BaseWalletActivity.this,
                                    3)
                                    .setTitle(getResources().getString(R.string.payment_failed))
                                    .setMessage(getResources().getString(R.string.please_check))
                                    .setPositiveButton(getResources().getString(R.string.ok), new RequestFailureListener(BaseWalletActivity.this))
                                    .show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(BaseWalletActivity.this, "Some error occurred",
                                Toast.LENGTH_LONG).show();
                    }
                } else if (msg.what == 2744) {
                    // token response
                    try {
                        // The parsed reply is mapped to TokenResponse and handed to the hook,
                        // which is empty here.
                        JsonObject response = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        TokenResponse result = GsonInstrumentation.fromJson(new Gson(),
                                response, TokenResponse.class);
                        handleTokenResponse(result);
                    } catch (Exception e) {
                        Toast.makeText(BaseWalletActivity.this, "Some error occurred",
                                Toast.LENGTH_LONG).show();
                    }
                } else if (msg.what == 2610) {
                    // Cashfree checkout token
                    try {
                        JsonObject response = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        CheckoutResponse result = GsonInstrumentation.fromJson(new Gson(),
                                response, CheckoutResponse.class);
                        if (result.isSuccess()) {
                            // Combines the server token with the couponCode chosen in the coupon
                            // dialog and the orderId and isTestMode fields.
                            startCashfreeCheckout(couponCode, orderId, result.data.cftoken, isTestMode);
                        } else {
                            Toast.makeText(BaseWalletActivity.this, result.getError(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(BaseWalletActivity.this, "Some error occurred",
                                Toast.LENGTH_LONG).show();
                    }
                } else if (msg.what == 2732) {
                    // Paytm checksum
                    try {
                        JsonObject response = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        try {
                            // A checksum is used only when data.status is exactly OK; any other
                            // status shows the generic error, and a missing key throws into the
                            // outer catch.
                            boolean checksumReceived =
                                    response.get("data").getAsJsonObject().get("status").getAsString().equals("OK");
                            if (checksumReceived) {
                                String paytmChecksum =
                                        response.get("data").getAsJsonObject().get("checksum").getAsString();
                                onChecksumReceived(paytmChecksum);
                            } else {
                                Toast.makeText(BaseWalletActivity.this,
                                        "Some error occurred",
                                        Toast.LENGTH_LONG).show();
                            }
                        } catch (JsonIOException jsonPayTMErr) {
                            Logger.info("onResponse(): Error in checksum response Json");
                        }
                    } catch (Exception e) {
                        Toast.makeText(BaseWalletActivity.this,
                                "Some error occurred", Toast.LENGTH_LONG).show();
                    }
                } else if (msg.what == 2611) {
                    // payment config
                    JsonObject response = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                    // Replaces the config set by loadPaymentConfig and also stores it in the
                    // static registry.
                    paymentConfig = GsonInstrumentation.fromJson(new Gson(), response, PaymentConfig.class);
                    TournamentRegistry.paymentConfig = paymentConfig;
                } else if (msg.what == 2743) {
                    // Closes the loader, such as the one saveUserAddress shows before sending the
                    // address.
                    setLoaderState(0);

                } else if (msg.what == 2764) {
                    // banners
                    try {
                        // The carousel is set up only for a successful reply with at least one
                        // banner; an empty list would make setOffscreenPageLimit throw, as it
                        // needs a value of at least 1.
                        bannerData = GsonInstrumentation.fromJson(new Gson(), msg.obj.toString(),
                                BannersResponse.class);
                        if (bannerData != null) {
                            if (bannerData.isSuccess()) {
                                if (bannerData.getBanners() != null && !bannerData.getBanners().isEmpty())
                                    setupBannerCarousel();
                            }
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Reads the activity's fields at each call, so the scroll runnable uses the current pager,
     * banner list and handler rather than values captured when it was built.
     */
    public static ViewPager2 getBannerPager(BaseWalletActivity activity) {
        return activity.bannerPager;
    }

    public static BannersResponse getBannerData(BaseWalletActivity activity) {
        return activity.bannerData;
    }

    public static Handler getScrollHandler(BaseWalletActivity activity) {
        return activity.scrollHandler;
    }

    /**
     * Fills the banner pager, links the tab indicator and starts auto-scroll; errors are logged
     * and leave the banners as they were. A second call rebinds the adapter but never starts a
     * second scroll loop, because the first tick is posted only when scrollHandler is null.
     */
    public final void setupBannerCarousel() {
        try {
            if (bannerData == null) {
                return;
            }


            bannerPager.setPageTransformer(new ViewPager2.PageTransformer() {
                @Override
                public void transformPage(@NonNull View page, float position) {
                    // Each page is a child of ViewPager2's inner RecyclerView, so its grandparent
                    // is the pager itself.
                    ViewPager2 viewPager = (ViewPager2) page.getParent().getParent();
                    // Shifts each page against its position so neighbours peek in: position 1
                    // gives -112 pixels and position -0.5 gives 56; a right-to-left layout flips
                    // the sign.
                    float offset = position * -(2 * 56);
                    // 1 is the right-to-left layout direction
                    if (ViewCompat.getLayoutDirection(viewPager) == 1) {
                        page.setTranslationX(-offset);
                    } else {
                        page.setTranslationX(offset);
                    }
                }
            });

            // Keeps every banner page attached; with 4 banners up to 4 pages stay on each side.
            bannerPager.setOffscreenPageLimit(bannerData.getBanners().size());
            bannerLayout.setVisibility(View.VISIBLE);
            BannerAdapter adapter = new BannerAdapter(this, bannerData.getBanners());
            bannerPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            bannerPager.setAdapter(adapter);

            // One untitled tab per page, following the pager, so the tab strip serves as the
            // position indicator.
            new TabLayoutMediator(bannerTabs, bannerPager, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {

                }
            }).attach();

            // scroll handler for banner
            Runnable runnable = new Runnable() {
                @Override
                public synchronized void run() {

                    // Advances one page and wraps after the last: with 3 banners the order is 0,
                    // 1, 2, 0.
                    int currentPage = getBannerPager(BaseWalletActivity.this).getCurrentItem();
                    int listSize = getBannerData(BaseWalletActivity.this).getBanners().size();

                    if (currentPage == listSize - 1) {
                        currentPage = 0;
                    } else {
                        currentPage = currentPage + 1;
                    }

                    getBannerPager(BaseWalletActivity.this).setCurrentItem(currentPage);

                    // Posts itself again only while scrollHandler exists, so onDestroy ends the
                    // loop; the delay is the socket service's bannerScrollInterval, or 5000 ms
                    // when there is no socket service.
                    if (getScrollHandler(BaseWalletActivity.this) != null) {

                        getScrollHandler(BaseWalletActivity.this).postDelayed(this,
                                ((PreferenceManagerApp) getApplicationContext()).socketService != null
                                        ? ((PreferenceManagerApp) getApplicationContext())
                                        .socketService.bannerScrollInterval : 5000);
                    }


                }
            };
            // The first tick uses the same delay rule as the runnable.
            if (scrollHandler == null) {
                scrollHandler = new Handler();
                scrollHandler.postDelayed(runnable,
                        ((PreferenceManagerApp) getApplicationContext()).socketService != null
                                ? ((PreferenceManagerApp) getApplicationContext())
                                .socketService.bannerScrollInterval : 5000);
            }


        } catch (Exception e) {
            Logger.logError(e);
        }
    }


    /**
     * Sends an empty request; the 2601 branch handles the reply by storing the details and
     * redrawing balances.
     */
    public void fetchUserDetails() {
        JSONObject data = new JSONObject();

        RequestSender.send(data, "GET_USER_DETAILS");
    }

    /**
     * When AppUtils reports locked real money the coin icons are hidden and the same flag goes to
     * every formatter call. Nothing is drawn before user details are cached; then the total is the
     * sum of the three balances, e.g. actual 10, bonus 5 and added 2.5 give a total formatted from
     * 17.5.
     */
    public void refreshCoinBalances() {
        if (AppUtils.hasLockedRealMoney(BaseWalletActivity.this)) {
            walletIcon.setVisibility(View.GONE);
            actualCoinIcon.setVisibility(View.GONE);
            bonusCoinIcon.setVisibility(View.GONE);
            addedCoinIcon.setVisibility(View.GONE);
        }
        if (app.apiService != null) {
            if (totalCoinsText != null && actualCoinsText != null
                    && bonusCoinsText != null && addedCoinsText != null) {
                totalCoinsText.setText(AppUtils.formatDecimal((app
                                .apiService.getUserDetail().getActualCoins()
                                + app.apiService.getUserDetail().getBonusCoins()
                                + app.apiService.getUserDetail().getAddedCoins()),
                        AppUtils.hasLockedRealMoney(BaseWalletActivity.this)));
                actualCoinsText.setText(AppUtils.formatDecimal(app
                                .apiService.getUserDetail().getActualCoins(),
                        AppUtils.hasLockedRealMoney(BaseWalletActivity.this)));
                bonusCoinsText.setText(AppUtils.formatDecimal(app
                                .apiService.getUserDetail().getBonusCoins(),
                        AppUtils.hasLockedRealMoney(BaseWalletActivity.this)));
                addedCoinsText.setText(AppUtils.formatDecimal(app
                                .apiService.getUserDetail().getAddedCoins(),
                        AppUtils.hasLockedRealMoney(BaseWalletActivity.this)));
            }
        }
    }

    public void showCoinInfoDialog(String title, String info, Drawable drawable) {

        CoinInfoDialog dialog = new CoinInfoDialog(this);
        dialog.setTitle(title);
        dialog.setMessage(info);
        dialog.setIcon(drawable);
        dialog.show();
    }

    /**
     * Sends the request only while the static cache is empty; the 2603 branch fills it.
     */
    public void fetchCoinsInfo() {
        if (TournamentRegistry.coinsInfo == null) {
            JSONObject data = new JSONObject();

            RequestSender.send(data, "GET_COINS_INFO");
        }
    }

    /**
     * Shows the amount and coupon dialog. Choosing an amount opens the coupons list for a result
     * under couponRequestCode; choosing a coupon stores its code, id and title in the fields later
     * payment steps read, then calls launchPaymentFlow. The dialog is also kept in couponDialog.
     */
    public void openCouponDialog() {
        CouponDialog dialog = new CouponDialog(this, entryFee);
        dialog.setAmountListener(new CouponDialog.AmountSelectedListener() {
            @Override
            public void onAmountSelected(int amount) {
                Intent intent = new Intent(BaseWalletActivity.this, CouponsActivity.class);
                intent.putExtra("amount", amount);
                openActivityForResult(intent, couponRequestCode);
            }
        });

        dialog.setCouponListener(new CouponDialog.CouponSelectedListener() {
            @Override
            public void onCouponSelected(String coupon, String id, String title) {
                couponCode = coupon;
                couponId = id;
                couponTitle = title;

                launchPaymentFlow();
            }
        });
        couponDialog = dialog;
        couponDialog.show();
    }

    public void launchPaymentFlow() {
        // The first payment asks the server whether payment is available. Later ones go straight
        // to launchDortarixPayment.
        if (TournamentRegistry.paymentInfo == null) {
            showProgressDialog(getResources().getString(R.string.checking_payment_availability));
            RequestSender.send(new JSONObject(), "CHECK_PAYMENT_AVAILABILITY");
        } else {
            launchDortarixPayment();
        }
    }

    /**
     * Leaves paymentConfig as it is when the app or its payment manager is missing.
     */
    public void loadPaymentConfig() {
        if (app != null && app.paymentManager != null) {
            this.paymentConfig = app.paymentManager;
        }
    }

    /**
     * Posts to the UI thread so callers on any thread can use it, and recreates the loader when
     * the field is null, as it is after onDestroy.
     */
    public void showLoader(@Nullable String loaderText) {
        try {
            this.runOnUiThread(() -> {
                logDebug("<<<<<<<< LOADER SHOW IN LOGIN SCREEN: " + loaderText);
                if (null == loader) {
                    loader = new LoaderDialog(BaseWalletActivity.this);
                }
                loader.show(String.format("%s", loaderText));
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Dismisses the loader, creating one first when the field is null so the dismiss call has a
     * target; any error is only logged.
     */
    public void setLoaderState(int state) {
        try {
            if (null == loader) {
                loader = new LoaderDialog(BaseWalletActivity.this);
            }
            loader.dismiss();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Shows a dialog the user cannot cancel and records it in activeDialog, so the reply branch
     * that calls dismissActiveDialog can close it.
     */
    public void showProgressDialog(String message) {
        activeDialog = new AppDialog(this, 5);
        activeDialog.setTitle(message);
        activeDialog.setCancelable(false);
        activeDialog.show();
    }

    /**
     * Same as showProgressDialog, but nothing is shown once the activity is finishing or
     * destroyed.
     */
    public void showMessageDialog(String message) {
        if (isFinishing()) {
            return;
        }
        if (isDestroyed()) {
            return;
        }
        activeDialog = new AppDialog(this, 5);
        activeDialog.setTitle(message);
        activeDialog.setCancelable(false);
        activeDialog.show();
    }

    /**
     * Closes an open progress dialog, then shows a success or failure dialog with the server's
     * text; success also refetches user details. When showPaymentDialog is set, OK returns result
     * code 1 with the launching intent's extras plus isSuccess and then leaves; otherwise OK only
     * closes the dialog.
     */
    public void showPaymentResult(boolean isSuccess, String message) {
        try {
            if (activeDialog != null) {
                if (activeDialog.isShowing()) {
                    activeDialog.dismiss();
                }
            }
            if (isSuccess) {
                fetchUserDetails();

                new AppDialog(BaseWalletActivity.this, 2)
                        .setTitle(getResources().getString(R.string.payment_successful))
                        .setMessage(message)
                        .setPositiveButton(getResources().getString(R.string.ok), new AppDialog.DialogDismissListener() {
                            @Override
                            public void onClick(AppDialog dialog) {
                                dialog.dismiss();
                                if (showPaymentDialog) {
                                    Intent data = new Intent();
                                    data.putExtras(getIntent().getExtras());
                                    data.putExtra("isSuccess", true);
                                    setResult(1, data);
                                    navigateBack();
                                }
                            }
                        })
                        .show();
            } else {
                new AppDialog(BaseWalletActivity.this, 1)
                        .setTitle(getResources().getString(R.string.payment_failed1))
                        .setMessage(message)
                        .setPositiveButton(getResources().getString(R.string.ok), new AppDialog.DialogDismissListener() {
                            @Override
                            public void onClick(AppDialog dialog) {
                                dialog.dismiss();
                                if (showPaymentDialog) {
                                    Intent data = new Intent();
                                    data.putExtras(getIntent().getExtras());
                                    data.putExtra("isSuccess", false);
                                    setResult(1, data);
                                    navigateBack();
                                }
                            }
                        })
                        .show();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Dismisses only when showing, and clears the field either way so a second call does nothing.
     */
    public void dismissActiveDialog() {
        if (activeDialog != null) {
            if (activeDialog.isShowing()) {
                activeDialog.dismiss();
            }
            activeDialog = null;
        }
    }

    /**
     * Empty here; called from the phone dialog's onPhoneVerificationDone callback set up in
     * onWithdrawClick.
     */
    public void onOtpVerificationDone() {

    }

    /** Does nothing unless overridden. It is called when the phone verification dialog completes. */
    public void onPhoneDialogCompleted() {
    }

    /**
     * Withdrawal needs a phone number. When cached details exist but hold no phone, a verification
     * dialog opens whose OTP steps go out as REQUEST_OTP and VERIFY_OTP and return through the
     * 2724 and 2725 branches, and a verified phone then opens the withdraw screen. With a phone on
     * file, or with no cached details, the withdraw screen opens directly.
     */
    public void onWithdrawClick() {
        try {
            if (app.apiService != null && app.apiService.getUserDetail() != null
                    && TextUtils.isEmpty(app.apiService.getUserDetail().getPhone())) {

                phoneVerificationDialog = new PhoneVerificationDialog(BaseWalletActivity.this,
                        new PhoneVerificationListener() {
                            @Override
                            public void onPhoneVerified(boolean isSuccess) {
                                openActivity(new Intent(BaseWalletActivity.this,
                                                WithdrawAmountActivity.class),
                                        false);
                            }

                            @Override
                            public void onVerifyOtpRequest(JSONObject data) {

                                RequestSender.send(data, "VERIFY_OTP");
                            }

                            @Override
                            public void onPhoneVerificationDone() {
                                onOtpVerificationDone();
                            }

                            @Override
                            public void onRequestOtpRequest(JSONObject data) {

                                RequestSender.send(data, "REQUEST_OTP");
                            }
                        });
                phoneVerificationDialog
                        .setCompletionListener(new PhoneVerificationDialog.CompletionListener() {
                            @Override
                            public void onCompleted() {
                                onPhoneDialogCompleted();
                            }
                        });
                phoneVerificationDialog.display();
            } else {
                openActivity(new Intent(BaseWalletActivity.this, WithdrawAmountActivity.class),
                        false);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Empty here; reached from launchPaymentFlow once payment info is cached, and from the
     * availability reply.
     */
    public void launchDortarixPayment() {

    }

    /**
     * Empty here; the availability reply calls it with the coupon code, the built order id and the
     * coupon id.
     */
    public void startPayment(String couponCode, String orderId, String couponId) {
    }

    /**
     * Empty here; the checkout token reply calls it with the coupon code, the orderId field, the
     * token and the test-mode flag.
     */
    public void startCashfreeCheckout(String couponCode, String orderId, String token,
                                      boolean isSandbox) {
    }

    /**
     * Empty here; receives the parsed token reply from the 2744 branch.
     */
    public void handleTokenResponse(TokenResponse response) {
    }

    /**
     * Empty here; receives the checksum once the 2732 reply reports status OK.
     */
    public void onChecksumReceived(String checksum) {

    }

    /**
     * Copies a gateway callback bundle into a map and, when it holds a txStatus, posts it to the
     * API base URL. Only a bundle whose type entry matches the expected response type is copied,
     * and only entries readable as non-null strings go in. A processing dialog is shown first,
     * then a new thread runs postJsonRequest, since it does blocking network work.
     */
    public void handleGatewayCallback(Bundle data) {
        final Map<String, String> paymentMap = new HashMap<>();

        if (data.containsKey("type")) {
            if (Objects.equals(data.get("type"), "CashFreeResponse")) {
                for (String key : data.keySet()) {
                    if (data.getString(key) != null) {
                        paymentMap.put(key, data.getString(key));
                    }
                }

            }
        }

        if (paymentMap.containsKey("txStatus")) {
            showMessageDialog(getString(R.string.processing_payment));
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Gson gson = new Gson();
                    String json = GsonInstrumentation.toJson(gson, new PaymentResponse(paymentMap));
                    postJsonRequest(ApiConfig.getBaseUrl(), json);
                }
            });
            thread.start();
        }
    }

    /**
     * Blocking POST of a JSON body, so it must run off the main thread. Headers give the platform,
     * app version and package. Every outcome, whether a parsed reply, another status or an
     * exception, is posted to the main looper as a showPaymentResult call, and the connection is
     * disconnected in finally.
     */
    public void postJsonRequest(String url, String jsonParam) {

        HttpURLConnection httpURLConnection = null;
        try {
            URL httpUrl = new URL(url);

            httpURLConnection =
                    (HttpURLConnection) URLConnectionInstrumentation.openConnection(httpUrl.openConnection());
            httpURLConnection.setRequestMethod("POST");
            // The JDK's HttpURLConnection (Robolectric) refuses a body unless output is enabled.
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestProperty("Accept", "*/*");
            httpURLConnection.setRequestProperty("Platform", "android");
            httpURLConnection.setRequestProperty("Version", String.valueOf(AppUtils.VERSION_CODE));
            httpURLConnection.setRequestProperty("Package-Name", "in.ludo.ninjagold");

            httpURLConnection.setConnectTimeout(5000);
            httpURLConnection.setRequestProperty("Content-Type", "application/json");

            DataOutputStream dos = new DataOutputStream(httpURLConnection.getOutputStream());
            // UTF8 is Java's alias for UTF-8.
            byte[] out = jsonParam.getBytes("UTF8");
            dos.write(out);
            dos.close();
            // Any status other than 200 is shown as a server issue without reading the body.
            if (httpURLConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = httpURLConnection.getInputStream();

                BufferedReader r = new BufferedReader(new InputStreamReader(in));
                StringBuilder total = new StringBuilder();
                String line;
                // readLine strips line ends, so lines are joined with carriage returns, which
                // JSONObject treats as whitespace between tokens.
                while ((line = r.readLine()) != null) {
                    total.append(line).append('\r');
                }
                r.close();

                // The result goes through the main looper because this runs on the thread started
                // in handleGatewayCallback and showPaymentResult touches views.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject result = new JSONObject(total.toString());
                            // Success needs "success" to be true, and the text then comes from
                            // "message". Otherwise "error" is read. A missing key throws a
                            // JSONException, which is logged and shown as a failed payment.
                            if (result.has("success") && result.getBoolean("success")) {
                                showPaymentResult(true, result.getString("message"));
                            } else {
                                showPaymentResult(false, result.getString("error"));
                            }
                        } catch (JSONException e) {
                            Logger.logError(e);
                            showPaymentResult(false, getString(R.string.server_issue));
                        }
                    }
                });
            } else {
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showPaymentResult(false, getString(R.string.server_issue));
                    }
                });
            }
        } catch (Exception e) {
            Logger.logError(e);
            new Handler(getMainLooper()).post(() -> showPaymentResult(false, getString(R.string.server_issue)));
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }


    /**
     * Sends state, district, country and raw address as SET_USER_ADDRESS, showing the loader
     * first; a JSON error is logged and nothing is sent.
     */
    public void saveUserAddress(UserAddress address) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("state", address.getState());
            obj.put("district", address.getDistrict());
            obj.put("country", address.getCountry());
            obj.put("rawAddress", address.getRawAddress());
            showLoader(getString(R.string.loading_));
            RequestSender.send(obj, "SET_USER_ADDRESS");
        } catch (JSONException e) {
            Logger.logError(e);
        }

    }

    /**
     * Acts only on request code 1001 with RESULT_OK: the returned Credential's id is filled into
     * the phone dialog while it is showing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Credential credential = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
            if (phoneVerificationDialog != null) {
                if (phoneVerificationDialog.isShowing()) {
                    phoneVerificationDialog.fillPhone(credential.getId());
                }
            }
        }
    }

    /**
     * Reached through the EventBus registration, for example after the 2601 branch reports a
     * balance update.
     */
    @Override
    public void onBalanceUpdated() {
        refreshCoinBalances();
    }

    /**
     * After a change to logged in, an existing phone dialog is refreshed.
     */
    @Override
    public void onLoginStateChanged(boolean status) {
        super.onLoginStateChanged(status);
        if (status && phoneVerificationDialog != null) {
            phoneVerificationDialog.refresh();
        }
    }

    /**
     * Back goes through navigateBack, the same path as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        navigateBack();
    }
}
