/*
 * Lets the user pick or type a coupon code for a given amount and validate it, then returns the
 * validated coupon to the screen that opened it. onCreate reads the "amount" extra, builds the
 * list and the code input, creates the message handler and requests the coupon list with
 * GET_COUPONS, and onResume registers that handler with ConnectionManager. Messages 2607 and 2608
 * carry the list and validation responses as JSON strings, which are parsed with Gson.
 * validateCoupon checks the amount and the code's format before sending VALIDATE_COUPON, and the
 * validating flag allows only one pending check at a time. The fetch and validation steps share
 * progressDialog, which dismissProgress closes.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.Coupon;
import unnamed.CouponAdapter;
import unnamed.CouponDetailClickListener;
import unnamed.CouponDetailResponse;
import unnamed.CouponsResponse;
import unnamed.ErrorDismissListener;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.SessionManager;

@Instrumented
public class CouponsActivity extends BaseActivityCompat {
    public LoaderDialog loader;
    public EditText codeInput;
    public SessionManager sessionHolder;
    public TextView titleView;
    public ImageView backButton;
    public CouponAdapter couponAdapter;
    public RecyclerView.LayoutManager layoutManager;
    public RecyclerView couponsList;
    /**
     * The same list object is handed to the adapter at creation; a 2607 response later replaces
     * both this reference and the adapter's items.
     */
    public ArrayList<Coupon> coupons = new ArrayList<>();

    /**
     * Read from the "amount" intent extra; both requests send it, and validateCoupon refuses
     * values of zero or less.
     */
    public Integer amount;
    public AppDialog progressDialog;
    /**
     * True from the moment a VALIDATE_COUPON request is sent until its 2608 response arrives;
     * while it is set, further validations are silently dropped, so rapid taps or repeated done
     * presses send only one request.
     */
    public boolean validating = false;
    public PreferenceManagerApp app;

    public Handler handler;

    /**
     * Static entry point used by both the editor action and the coupon row click; it only forwards
     * to validateCoupon.
     */
    public static void startValidation(CouponsActivity a, String s) {
        a.validateCoupon(s);
    }

    /**
     * Clearing the field after dismissing makes a second call a no-op, so both response cases and
     * onDestroy can call it in any order; if dismissing throws, the error is logged and the screen
     * is closed.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog = null;
            }
        } catch (Exception e) {
            Logger.logError(e);
            closeScreen();
        }
    }

    public void closeScreen() {
        finish();
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupons;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        app = (PreferenceManagerApp) getApplicationContext();
        // The application object holds apiService and gameManager; when apiService is missing, the
        // app is restarted.
        if ( app.apiService == null)
        {
            AppUtils.restartApp(this);
        }
        final TextView hint = findViewById(R.id.pin_hint);
        Intent intent = getIntent();

        // An amount of 5 shows the enter_coupon_hint text formatted with 5, while 0 or less hides
        // the hint; without the extra, finish is requested.
        if (intent.hasExtra("amount")) {
            amount = intent.getIntExtra("amount", 0);
            if (amount > 0) {
                hint.setText(String.format(getResources().getString(R.string.enter_coupon_hint), amount));
            } else {
                hint.setVisibility(View.GONE);
            }
        } else {
            closeScreen();
        }
        codeInput = findViewById(R.id.enter_coupon_code);
        // A typed code is checked when the keyboard's done action is pressed.
        codeInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            // trim strips surrounding spaces but keeps the letter case, so a typed "ab12" still
            // fails the format check.
            startValidation(CouponsActivity.this, codeInput.getText().toString().trim());
            return true;
        });

        couponsList = findViewById(R.id.coupons);
        backButton = findViewById(R.id.button_back);
        titleView = findViewById(R.id.toolbar_title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track();
                navigateBack();
            }
        });
        titleView.setText(getString(R.string.available_coupons));
        layoutManager = new LinearLayoutManager(this);
        couponsList.setLayoutManager(layoutManager);

        couponAdapter = new CouponAdapter(this, coupons);
        // Tapping a listed coupon validates its code exactly as if it had been typed.
        couponAdapter.setClickListener(new CouponAdapter.CouponClickListener() {
            @Override
            public void onCouponClick(Coupon item) {
                ClickTracker.track();
                startValidation(CouponsActivity.this, item.getCode());
            }
        });
        couponsList.setAdapter(couponAdapter);

        loader = new LoaderDialog(this);
        sessionHolder = SessionManager.getInstance();
        // The handler has to exist before onResume registers it with ConnectionManager.
        createHandler();
        fetchCoupons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
        dismissProgress();
        if (handler != null) {
            // Dropping queued messages stops a late response from touching dialogs and views after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The session's shared ConnectionManager is pointed at whichever screen resumed last, so
        // this runs on every resume, not just once.
        ConnectionManager connectionManager = sessionHolder.connectionManager;
        connectionManager.context = this;
        connectionManager.activity = this;
        ConnectionManager.setEventHandler(handler);
    }

    /**
     * Serializes the coupon detail to JSON under the "coupon" extra and finishes with RESULT_OK,
     * so the activity that opened this screen receives it as its result.
     */
    public void returnCoupon(CouponDetailResponse detail) {
        Intent intent = new Intent();
        String detailJson = GsonInstrumentation.toJson(new Gson(), detail);
        intent.putExtra("coupon", detailJson);
        setResult(RESULT_OK, intent);
        closeScreen();
    }

    public final void createHandler(){
        // The callback returns false, which leaves each message unconsumed, so Handler's own
        // handleMessage also runs; that method does nothing here.
        this.handler = new Handler(msg -> {
            switch (msg.what) {
                // Coupon list response
                case 2607:
                    dismissProgress();
                    try {
                        String response = msg.obj.toString();
                        CouponsResponse couponsResponse = GsonInstrumentation.fromJson(new Gson(), response, CouponsResponse.class);
                        // On success, the new list replaces both the activity's list and the
                        // adapter's items and is kept on the application object as gameManager;
                        // otherwise the server's error text is toasted. A parse failure or a
                        // missing message object falls through to the generic toast.
                        if (couponsResponse.isSuccess() ) {
                            coupons = couponsResponse.getCoupons();
                            app.gameManager = couponsResponse;
                            couponAdapter.items = coupons;
                            couponAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(this, couponsResponse.getError(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                        Toast.makeText(this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                    break;
                // Coupon validation response
                case 2608:
                    // The flag is cleared before parsing, so every outcome, including an
                    // exception, lets the user try again.
                    validating = false;
                    dismissProgress();
                    try {
                        String response = msg.obj.toString();
                        CouponDetailResponse couponDetailResponse = GsonInstrumentation.fromJson(new Gson(), response, CouponDetailResponse.class);
                        // Success shows a detail dialog whose OK button receives the response
                        // through CouponDetailClickListener; failure shows the server's error text
                        // in an error dialog.
                        if (couponDetailResponse.isSuccess()) {
                            AppDialog appDialog = new AppDialog(this, 2);
                            appDialog.setTitle(getResources().getString(R.string.coupon_details_title))
                                    .setMessage(couponDetailResponse.getCouponDetail().getDescription())
                                    .setPositiveButton(getResources().getString(R.string.ok), new CouponDetailClickListener(CouponsActivity.this, couponDetailResponse))
                                    .show();
                        } else {
                            AppDialog appDialog = new AppDialog(this, 1);
                            appDialog.setTitle(getResources().getString(R.string.error))
                                    .setMessage(couponDetailResponse.getError())
                                    .setPositiveButton(getResources().getString(R.string.ok), new ErrorDismissListener(CouponsActivity.this))
                                    .show();
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                        Toast.makeText(this, getResources().getString(R.string.something_went_wrong_code), Toast.LENGTH_LONG).show();
                    }
                    break;
            }
            return false;
        });
    }

    /**
     * Creates a new non-cancellable dialog on each call and stores it in progressDialog, replacing
     * any earlier reference.
     */
    public void showProgress(String message) {
        progressDialog = new AppDialog(this, 5);
        progressDialog.setProgressMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public final void validateCoupon(String coupon) {
        // The checks run in order: first a non-positive amount, then the code format, then the
        // pending-request flag; only the last branch sends anything.
        if (amount <= 0) {
            AppDialog dialog = new AppDialog(this, 1);
            dialog.setTitle(getResources().getString(R.string.error));
            dialog.setMessage(getResources().getString(R.string.amount_must_be_positive));
            dialog.setPositiveButton(getResources().getString(R.string.ok), new AppDialog.DialogDismissListener() {
                @Override
                public void onClick(AppDialog appDialog) {
                    appDialog.dismiss();
                }
            });
            dialog.show();
        } else if (!coupon.matches("^[A-Z]{1}[A-Z0-9]+$")) {
            AppDialog dialog = new AppDialog(this, 1);
            dialog.setTitle(getResources().getString(R.string.error));
            dialog.setMessage(getResources().getString(R.string.invalid_character));
            dialog.setPositiveButton(getResources().getString(R.string.ok), new AppDialog.DialogDismissListener() {
                @Override
                public void onClick(AppDialog appDialog) {
                    appDialog.dismiss();
                }
            });
            dialog.show();
        } else {
            if (!validating) {
                validating = true;
                showProgress(getResources().getString(R.string.processing));
                JSONObject request = new JSONObject();
                // A JSONException here is only logged, and the request is still sent with whatever
                // fields were set.
                try {
                    request.put("amount", amount);
                    request.put("couponCode", coupon);
                } catch (JSONException e) {
                    Logger.logError(e);
                }
                RequestSender.send(request, "VALIDATE_COUPON");
            }
        }
    }

    public final void fetchCoupons() {
        // The progress dialog stays up until the 2607 response dismisses it.
        showProgress(getResources().getString(R.string.please_wait));
        JSONObject request = new JSONObject();
        try {
            request.put("amount", amount);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        RequestSender.send(request, "GET_COUPONS");
    }
}
