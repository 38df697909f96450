/*
 * Builds the verification form in code and keeps references to its views so the screen's callbacks
 * can update them later. showResult, showError, fillPhone and refresh do nothing while those views
 * are still null. Both buttons check their input locally, then hand a JSON body to the listener,
 * which sends it and later reports back through these methods. Closing the dialog in any way,
 * whether cancel, back or a successful verification, fires the completion listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import in.ludo.ninja.R;

/**
 * Verifies the user's phone number with an OTP before a withdrawal: "Send OTP" asks the screen to
 * send REQUEST_OTP {phone}; once the server has sent the OTP the code field and "Verify" appear,
 * which ask for VERIFY_OTP {phone, otp}. The screen reports the replies through showResult,
 * showError and setPhoneVerified; a verified phone closes the dialog and lets the user go on.
 */
public class PhoneVerificationDialog {

    public interface CompletionListener {
        void onCompleted();
    }

    public final Activity activity;
    public final PhoneVerificationListener listener;
    /**
     * Optional; it is called from the dismiss listener, so it runs however the dialog closes.
     */
    public CompletionListener completionListener;
    public AlertDialog dialog;
    public EditText phoneInput;
    public EditText otpInput;
    public TextView statusText;
    public Button sendOtpButton;
    public Button verifyButton;
    public boolean phoneVerified;

    public PhoneVerificationDialog(Activity activity, PhoneVerificationListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    public void display() {
        // No form is built for a finishing screen, so the view fields stay null and the
        // null-checked update methods stay inert.
        if (activity.isFinishing()) {
            return;
        }
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels for the screen's density; the top padding is half of it and
        // the bottom has none.
        int pad = AppUtils.dpToPx(activity, 16);
        form.setPadding(pad, pad / 2, pad, 0);
        TextView info = new TextView(activity);
        info.setText(R.string.verify_phone_message);
        form.addView(info);
        phoneInput = new EditText(activity);
        phoneInput.setId(R.id.phone_input);
        phoneInput.setHint(R.string.phone_number);
        phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
        form.addView(phoneInput);
        sendOtpButton = new Button(activity);
        sendOtpButton.setId(R.id.send_otp);
        sendOtpButton.setText(R.string.send_otp);
        form.addView(sendOtpButton);
        otpInput = new EditText(activity);
        otpInput.setId(R.id.otp_input);
        otpInput.setHint(R.string.enter_otp);
        otpInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The OTP field and the Verify button stay GONE until a successful REQUEST_OTP reply
        // reaches showResult.
        otpInput.setVisibility(View.GONE);
        form.addView(otpInput);
        verifyButton = new Button(activity);
        verifyButton.setId(R.id.verify_otp);
        verifyButton.setText(R.string.verify);
        verifyButton.setVisibility(View.GONE);
        form.addView(verifyButton);
        statusText = new TextView(activity);
        statusText.setId(R.id.otp_status);
        form.addView(statusText);

        sendOtpButton.setOnClickListener(v -> {
            ClickTracker.track();
            String phone = getPhone();
            // getPhone has already stripped non-digits and a leading 91, so "+91 98765 43210"
            // passes as ten digits. Any other length shows an error and sends nothing.
            if (phone.length() != 10) {
                showError(activity.getString(R.string.enter_valid_phone));
                return;
            }
            // Clears an earlier status so an old error does not stay up while the new request is
            // in flight.
            statusText.setText("");
            listener.onRequestOtpRequest(body("phone", phone, null, null));
        });
        verifyButton.setOnClickListener(v -> {
            ClickTracker.track();
            String otp = otpInput.getText().toString().trim();
            // Only emptiness is checked here; any non-empty trimmed text is sent as the OTP.
            if (otp.isEmpty()) {
                showError(activity.getString(R.string.enter_otp));
                return;
            }
            // The phone is read again at verify time, so if the user edits the number after the
            // OTP was sent, the edited number is the one sent with it.
            listener.onVerifyOtpRequest(body("phone", getPhone(), "otp", otp));
        });

        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.verify_phone)
                .setView(form)
                .setNegativeButton(R.string.label_cancel, (d, which) -> d.dismiss())
                .create();
        // Runs on every dismissal, including the one in setPhoneVerified, so onCompleted follows a
        // success as well as a cancel.
        dialog.setOnDismissListener(d -> {
            if (completionListener != null) {
                completionListener.onCompleted();
            }
        });
        dialog.show();
    }

    /**
     * Builds a JSON object from one or two string pairs; the second pair goes in only when k2 is
     * non-null. On failure, the error is logged and the partly filled object is still returned.
     */
    public JSONObject body(String k1, String v1, String k2, String v2) {
        JSONObject json = new JSONObject();
        try {
            json.put(k1, v1);
            if (k2 != null) {
                json.put(k2, v2);
            }
        } catch (JSONException e) {
            Logger.logError(e);
        }
        return json;
    }

    /** The REQUEST_OTP reply: on success the OTP field is shown. */
    public void showResult(String text, boolean success) {
        // Before display there are no views, so a reply that arrives early is ignored.
        if (statusText == null) {
            return;
        }
        statusText.setTextColor(success ? Color.rgb(0, 128, 0) : Color.RED);
        statusText.setText(text);
        // A success reveals the OTP step and turns Send into Resend. A failure leaves the form as
        // it was, so the user can try again.
        if (success) {
            otpInput.setVisibility(View.VISIBLE);
            verifyButton.setVisibility(View.VISIBLE);
            sendOtpButton.setText(R.string.resend_otp);
        }
    }

    public void showError(String text) {
        if (statusText != null) {
            statusText.setTextColor(Color.RED);
            statusText.setText(text);
        }
    }

    /** A verified phone closes the dialog and lets the screen go on. */
    public void setPhoneVerified(boolean verified) {
        phoneVerified = verified;
        // false only records the flag: the dialog stays open and the listener is not told.
        if (verified) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The listener hears onPhoneVerified(true) and then onPhoneVerificationDone. This
            // happens even when the dialog was never built.
            listener.onPhoneVerified(true);
            listener.onPhoneVerificationDone();
        }
    }

    /** The phone typed, digits only, without a leading +91. */
    public String getPhone() {
        if (phoneInput == null) {
            return "";
        }
        String digits = phoneInput.getText().toString().replaceAll("[^0-9]", "");
        // A 12-digit number that starts with 91 loses that prefix, so "919876543210" becomes
        // "9876543210". An 11-digit "09876543210" comes back unchanged and fails the 10-digit
        // check.
        return digits.length() == 12 && digits.startsWith("91") ? digits.substring(2) : digits;
    }

    public boolean isShowing() {
        // false before display and after any dismissal.
        return dialog != null && dialog.isShowing();
    }

    /** Fills in the number picked from the phone-number hint. */
    public void fillPhone(String phone) {
        if (phoneInput != null) {
            phoneInput.setText(phone);
        }
    }

    /** Back from a re-login: the status is cleared so the user can send the request again. */
    public void refresh() {
        if (statusText != null) {
            statusText.setText("");
        }
    }
}
