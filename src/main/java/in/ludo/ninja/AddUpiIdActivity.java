/*
 * UPI id entry screen that validates a single id, sends it as an ADD_UPI_ID request and reacts to
 * message 2751 with a success or error dialog. onCreate finds the views, shows a language icon and
 * builds the response handler. onResume installs that handler as the connection manager's event
 * handler, which must happen before a submit for the result to reach this screen. On success the
 * returned id is stored on the user details held by the application object, and onDestroy closes
 * the dialogs and drops pending messages.
 */
package in.ludo.ninja;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.ludo.ninja.utils.PreferenceManagerApp;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppDialog;
import unnamed.AppUtils;
import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.LanguageUtil;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.SessionManager;
import unnamed.UpiErrorDismissListener;
import unnamed.UpiSuccessDismissListener;

public class AddUpiIdActivity extends BaseActivityCompat {
    public Handler handler;
    public AppDialog progressDialog;
    public TextInputEditText upiIdInput;
    public Button submitButton;
    public ImageView backButton, languageImage;
    public LoaderDialog socketObserver;
    public SessionManager socketManager;
    public PreferenceManagerApp preferenceManager;
    public TextView titleText;
    /**
     * Starts as en and is replaced in onCreate by the stored language; only hi selects the Hindi
     * icon.
     */
    public String language = "en";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_upi;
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

        upiIdInput = findViewById(R.id.newUpiInput);
        backButton = findViewById(R.id.item_back_iv);
        titleText = findViewById(R.id.toolbar_title);
        titleText.setText(getString(R.string.new_upi_id_title));
        submitButton = findViewById(R.id.addNewUpiButton);
        languageImage = findViewById(R.id.upiIdLayoutLanguageImage);

        // Check and restore the language setting
        language = LanguageUtil.getLanguage(this, "en");

        if (language.equals("hi")) {
            languageImage.setImageResource(R.drawable.ic_language_hindi); // Hindi
        } else {
            languageImage.setImageResource(R.drawable.ic_language_english); // English
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track();
                navigateBack();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track();
                if (validateInput()) {
                    // The id is validated in trimmed form and then sent trimmed and lower-cased,
                    // so User@Bank is submitted as user@bank.
                    submitUpiId(Objects.requireNonNull(upiIdInput.getText()).toString().trim().toLowerCase());
                }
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
        try {
            if (socketObserver != null) {
                socketObserver.dismiss();
                socketObserver = null;
            }
            dismissDialog();
        } catch (Exception e) {
            Logger.logError(e);
        }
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
        // Set again on every resume because the event handler is shared across screens.
        ConnectionManager.setEventHandler(handler);

    }

    //Check if Inputs Are Valid
    public boolean validateInput() {
        // The emptiness check uses the raw text while the pattern is matched on the trimmed text;
        // either failure shows the same toast.
        if (!upiIdInput.getText().toString().isEmpty() && isValidUpiId(upiIdInput.getText().toString().trim())) {
            return true;
        } else {
            Toast.makeText(this, getResources().getString(R.string.valid_upi_id), Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    public final boolean isValidUpiId(String upiId) {
        return upiId.matches("([\\w.-]*[@][\\w]*)");
    }

    //Send request to server to add UPI id
    public void submitUpiId(String upiId) {

        //Loader
        showProgress(getResources().getString(R.string.please_wait));

        //Creating Request Body
        JSONObject request = new JSONObject();
        try {
            // A JSONException is only logged and the request is still sent.
            request.put("upiId", upiId);

        } catch (JSONException e) {
            Logger.logError(e);
        }

        //Make Api Call
        RequestSender.send(request, "ADD_UPI_ID");


    }

    public void showProgress(String title) {
        // Non-cancelable, so it stays until dismissDialog runs on a 2751 reply or at destroy.
        progressDialog = new AppDialog(this, 5);
        progressDialog.setTitle(title);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public final void setupResponseHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Only message 2751 is handled, and false is returned for every message.
                if (msg.what == 2751) {
                    //Hide Dialog
                    dismissDialog();

                    // Handling response
                    try {
                        // A reply that is not a JSON object, or that lacks success, upiId or error
                        // where one is read, throws and falls into the catch, which shows the
                        // generic toast.
                        JsonObject response = JsonParser.parseString(msg.obj.toString())
                                .getAsJsonObject();
                        boolean success = response.get("success").getAsBoolean();
                        if (success) {
                            // The stored id is the one the server returns, not the typed text.
                            preferenceManager.apiService.getUserDetail().setUpiId(response.get("upiId").getAsString());
                            AppDialog dialog = new AppDialog(AddUpiIdActivity.this, 2);
                            dialog.setTitle(getResources().getString(R.string.success));
                            dialog.setMessage(getResources().getString(R.string.upi_add_success_msg));
                            dialog.setPositiveButton(getResources().getString(R.string.ok), new UpiSuccessDismissListener(AddUpiIdActivity.this));
                            dialog.show();

                        } else {
                            AppDialog dialog = new AppDialog(AddUpiIdActivity.this, 1);
                            dialog.setTitle(getResources().getString(R.string.title_error));
                            dialog.setMessage(response.get("error").getAsString());
                            dialog.setPositiveButton(getResources().getString(R.string.ok), new UpiErrorDismissListener(AddUpiIdActivity.this));
                            dialog.show();

                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                        Toast.makeText(AddUpiIdActivity.this, getResources().getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                }
                return false;
            }
        });
    }

    //Dismiss Loader Dialog
    public void dismissDialog() {
        // Can be called repeatedly; it clears the reference even when the dialog was not showing.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

}
