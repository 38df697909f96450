/*
 * Bank account entry screen that shows either a form for holder name, IFSC and account number or,
 * when KYC is required and not approved, a list of accepted KYC documents with a button to the KYC
 * screen. onResume decides which view to show and routes socket events to this screen's handler,
 * so messages reach here only while it is in front. A submit validates the fields into a
 * BankAccountRequest, sends them as a JSON request and shows a blocking loader. The handler closes
 * that loader on message 2609 and shows a success or error dialog built from the parsed
 * BankResponse, and onDestroy dismisses the dialogs and drops pending handler messages.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.BankAccountRequest;
import unnamed.BankErrorDismissListener;
import unnamed.BankResponse;
import unnamed.BankSuccessDismissListener;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.KycStatus;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.SessionManager;

@Instrumented
public class AddBankAccountActivity extends BaseActivityCompat {

    /**
     * The application object cast to PreferenceManagerApp; its apiService and socketService hold
     * the user details and the server config read throughout this screen.
     */
    public PreferenceManagerApp preferenceManager;

    public Handler handler;
    /**
     * The current blocking loader, or null once dismissDialog has run.
     */
    public AppDialog progressDialog;
    /**
     * Rebuilt on every validateInputs call and read by submitBankDetails, so a submit must follow
     * a validation that passed.
     */
    public BankAccountRequest details;
    public ImageView backIcon, backButton;
    public TextView titleText;
    public TextInputEditText accountHolderInput, ifscInput, accountNumberInput, confirmAccountNumberInput;
    public Button submitButton;
    public ConstraintLayout noBankLayout, addBankLayout;
    public LoaderDialog socketObserver;
    public SessionManager socketManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_account;
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Setting Application Instance and checking is Application Instance is empty if empty then restart the app
        preferenceManager = (PreferenceManagerApp) getApplicationContext();
        if (preferenceManager.apiService == null) {
            AppUtils.restartApp(this);
        }

        noBankLayout = findViewById(R.id.bankNoLayout);
        addBankLayout = findViewById(R.id.addBankLayout);
        backButton = findViewById(R.id.backToLayoutButton);
        accountHolderInput = findViewById(R.id.accountHolderName);
        ifscInput = findViewById(R.id.IFSCCode);
        accountNumberInput = findViewById(R.id.accountNumber);
        confirmAccountNumberInput = findViewById(R.id.confirmAccountNumber);
        backIcon = findViewById(R.id.item_back_iv);
        titleText = findViewById(R.id.toolbar_title);
        titleText.setText(getString(R.string.addBankTitle));
        submitButton = findViewById(R.id.bankFormSubmit);

        backIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ClickTracker.track();
                navigateBack();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track();
                if (validateInputs()) {
                    submitBankDetails();
                }
            }
        });

        // Add Hide Acc. No
        accountNumberInput.setTransformationMethod(new PasswordTransformationMethod());

        // Submit on the keyboard's done action
        confirmAccountNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Only the done action is consumed, and it returns true whether or not validation
            // passes, so the default done handling is skipped; other actions return false and keep
            // their default behaviour.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (validateInputs()) {
                        submitBankDetails();

                    }
                    return true;
                }
                return false;
            }
        });


        //Observer
        socketObserver = new LoaderDialog(this);

        // Session manager to communicate with socket
        socketManager = SessionManager.getInstance();


        //passing on message
        setupResponseHandler();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Failures while dismissing are only logged, so the handler cleanup below still runs.
        try {
            if (socketObserver != null) {
                socketObserver.dismiss();
                socketObserver = null;
            }
            dismissDialog();
        } catch (Exception e) {
            Logger.logError(e);
        }

        // Clearing all callbacks and messages keeps a queued 2609 message from running after
        // destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Setting fields required for socket connection
        socketManager.connectionManager.activity = this;
        socketManager.connectionManager.context = this;
        // Done on every resume rather than once in onCreate, because the connection manager's
        // event handler is shared and other screens set their own when they come forward.
        ConnectionManager.setEventHandler(handler);

        // Show the bank form or the KYC requirement depending on KYC status
        KycStatus status = preferenceManager.apiService.getUserDetail().getKycStatus();
        AppConfig socketResponse = preferenceManager.socketService;
        // An approved status always shows the form. Otherwise the KYC panel appears only when the
        // server config sets both enableKyc and enableKycForBank, and a missing config also falls
        // back to the form. The status is upper-cased before comparing, so approved and Approved
        // both count.
        if (status != null && status.getStatus().toUpperCase().equals("APPROVED")) {
            noBankLayout.setVisibility(View.GONE);
            addBankLayout.setVisibility(View.VISIBLE);
        } else if (socketResponse != null && socketResponse.enableKyc && socketResponse.enableKycForBank) {
            showKycRequired();
        } else {
            noBankLayout.setVisibility(View.GONE);
            addBankLayout.setVisibility(View.VISIBLE);
        }
    }

    //Check if Inputs Are Valid
    public boolean validateInputs() {
        // A new request object is filled field by field, so after an early false return it holds
        // only the fields checked so far; checking stops at the first failure, each with its own
        // toast.
        details = new BankAccountRequest();
        if (accountHolderInput.getText().toString().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.nameErrorText), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Holder name and IFSC are stored upper-cased.
        details.setAccountHolderName(accountHolderInput.getText().toString().toUpperCase());

        if (ifscInput.getText().toString().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.ifscErrorText), Toast.LENGTH_SHORT).show();
            return false;
        }

        details.setIfscCode(ifscInput.getText().toString().toUpperCase());
        if (accountNumberInput.getText().toString().isEmpty() || confirmAccountNumberInput.getText().toString().isEmpty()) {
            Toast.makeText(this, getResources().getString(R.string.accountEmptyErrorText), Toast.LENGTH_SHORT).show();
            return false;
        }
        // Both account numbers must match exactly as typed, with no trimming: 12345 and 12345
        // followed by a space are rejected.
        if (!accountNumberInput.getText().toString().equals(confirmAccountNumberInput.getText().toString())) {
            Toast.makeText(this, getResources().getString(R.string.accountErrorMatchText), Toast.LENGTH_SHORT).show();
            return false;
        }

        // Stored only after both the emptiness check and the match check pass.
        details.setAccountNumber(accountNumberInput.getText().toString().toUpperCase());
        return true;
    }

    //Send request to server to add Bank account
    public void submitBankDetails() {

        //Loader
        showProgress(getResources().getString(R.string.please_wait));

        //Creating Request Body
        JSONObject request = new JSONObject();
        // The three keys come from details, which validateInputs filled just before this call; a
        // JSONException is only logged and the request is still sent.
        try {
            request.put("accountHolderName", details.getAccountHolderName());
            request.put("ifscCode", details.getIfscCode());
            request.put("accountNumber", details.getAccountNumber());

        } catch (JSONException e) {
            Logger.logError(e);
        }

        //Make Api Call
        RequestSender.send(request, "SUBMIT_BANK_DETAILS");


    }

    public void showProgress(String title) {
        // Non-cancelable, so it stays until dismissDialog runs, which this screen does on a
        // 2609 message or when it is destroyed.
        progressDialog = new AppDialog(this, 5);
        progressDialog.setTitle(title);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Builds the Handler that onResume installs as the connection manager's event handler; it is
     * created without an explicit looper, so it uses the looper of the thread running onCreate.
     */
    public final void setupResponseHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only message 2609 is acted on; other codes pass through untouched, and false is
                // returned in every case.
                if (msg.what == 2609) {
                    //Hide Dialog
                    dismissDialog();

                    // Handling response
                    try {

                        // The message object is turned into a string and parsed with Gson; a null
                        // obj or malformed JSON throws, lands in the catch and shows the generic
                        // toast, with the loader already closed.
                        BankResponse response = GsonInstrumentation.fromJson(new Gson(), msg.obj.toString(), BankResponse.class);
                        if (response.isSuccess()) {
                            //store the new bank details on the user
                            preferenceManager.apiService.getUserDetail().setBankDetails(response.getBankDetails());
                            AppDialog dialog = new AppDialog(AddBankAccountActivity.this, 2);
                            dialog.setTitle(getResources().getString(R.string.success));
                            dialog.setMessage(getResources().getString(R.string.bank_success_msg));
                            dialog.setPositiveButton(getResources().getString(R.string.ok), new BankSuccessDismissListener(AddBankAccountActivity.this));
                            dialog.show();

                        } else {
                            // A failure shows the server's error text in dialog type 1 and leaves
                            // the form fields as entered.
                            AppDialog dialog = new AppDialog(AddBankAccountActivity.this, 1);
                            dialog.setTitle(getResources().getString(R.string.title_error));
                            dialog.setMessage(response.getError());
                            dialog.setPositiveButton(getResources().getString(R.string.ok), new BankErrorDismissListener(AddBankAccountActivity.this));
                            dialog.show();

                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                        Toast.makeText(AddBankAccountActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });
    }

    //Dismiss Loader Dialog
    public void dismissDialog() {
        // Can be called repeatedly: it dismisses only a showing dialog and always clears the
        // reference, so a later showProgress starts from null.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Replaces the form with the KYC panel and also hides the back-to-layout button.
     */
    public final void showKycRequired() {
        addBankLayout.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        noBankLayout.setVisibility(View.VISIBLE);

        TextView title = findViewById(R.id.completeKycTitle);
        TextView subTitle = findViewById(R.id.completeKycSubTitle);
        LinearLayout documents = findViewById(R.id.kycDocumentsList);
        TextView completeKyc = findViewById(R.id.submitDocumentButton);

        // Set language preference
        String language = preferenceManager.apiService.getUserDetail().getLanguagePreference();
        // The server texts for title and subtitle are used only when they are non-empty and the
        // user's language is en; any other language, or an empty server text, falls back to the
        // string resources.
        String titleText = !preferenceManager.socketService.completeKycBeforeBankAccountText.isEmpty()
                && (language.equals("en")) ? preferenceManager.socketService.completeKycBeforeBankAccountText : getResources().getString(R.string.completeKycTitle);
        String subTitleText = !preferenceManager.socketService.submitKycDocumentsListText.isEmpty()
                && (language.equals("en")) ? preferenceManager.socketService.submitKycDocumentsListText : getResources().getString(R.string.completeKycSubTitle);
        //set title and subtitle
        title.setText(titleText);
        subTitle.setText(subTitleText);

        // Clear the LinearLayout
        documents.removeAllViews();

        // showKycRequired runs on each resume, so clearing first keeps bullets from piling up
        // after returning from the KYC screen.
        int i = 0;
        for (String text : preferenceManager.socketService.kycDocumentsAllowed) {
            // Create a new bullet point TextView with a bullet character
            String bulletText = "•" + " " + text;
            TextView bulletPoint = new TextView(this);
            bulletPoint.setText(bulletText);
            // Ids count up from 908765 by list position, so three documents get 908765, 908766 and
            // 908767.
            bulletPoint.setId(908765 + i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bulletPoint.setLayoutParams(params);
            // setPadding takes pixels, so this 10 is raw px, while the text size below is given in
            // dp.
            bulletPoint.setPadding(0, 10, 0, 0); // Add top padding for spacing

            bulletPoint.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f); // Set text size in dp
            bulletPoint.setTextColor(getResources().getColor(R.color.black)); // Set text color
            bulletPoint.setTypeface(socketManager.typeface);

            // Add the bullet point to the LinearLayout
            documents.addView(bulletPoint);
            i++;
        }

        completeKyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track();
                // On return from KYCActivity, onResume checks the KYC status again and can swap
                // this panel for the form.
                Intent intent = new Intent(AddBankAccountActivity.this, KYCActivity.class);
                startActivity(intent);
            }
        });
    }

}
