/*
 * Collects card number, holder name, expiry and CVV in a dialog, validates them and hands them on
 * as the chosen payment option. onCreate binds the views and attaches watchers that copy each
 * field's text into string fields as the user types and hide the matching error. The pay button
 * runs validateAndSubmit, which reads those strings, packs them into a JSON object on the option
 * callback, dismisses the dialog and notifies the listener with the payment id. showDialog
 * displays it, and its cast requires the context to be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Calendar;

import org.json.JSONObject;

public class CardPaymentDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public ImageView back;
    public EditText cardNumberField;
    public TextView cardNumberError;
    public TextView nameError;
    public TextView expiryError;
    public EditText nameField;
    public EditText expiryField;
    public EditText cvvField;
    public CheckBox saveCardCheckbox;
    public Button makePayment;
    public OptionSelectListener listener;
    /**
     * Each holds the latest text of its input, written by the watchers set up in onCreate, and
     * stays null until the user edits that field.
     */
    public String cardNumber;
    public String holderName;
    public String expiry;
    public String cvv;
    public String paymentId;
    public INB.PaymentOptions.PaymentOption callback;
    /**
     * Brand detected from the current card number; it supplies the field's end icon, the required
     * CVV length and the logo set on the callback.
     */
    public BinInfo bin;
    /**
     * Mirrors the save-card checkbox and is false until the user checks it.
     */
    public boolean saveToLocker = false;

    public CardPaymentDialog(Context mContext, OptionSelectListener listener, String paymentId, INB.PaymentOptions.PaymentOption optionCallback) {
        super(mContext, R.style.MyDialogTheme);
        this.context = mContext;
        this.listener = listener;
        this.paymentId = paymentId;
        this.callback = optionCallback;
    }

    public void showDialog() {

        // Nothing is shown without a context, for a finishing activity or when the dialog is
        // already showing.
        if (context != null) {
            if (!((Activity) context).isFinishing()) {
                if (!isShowing()) {
                    // Tell window this window is not interactive
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    show();
                    // Makes the dialog to use newer immersive mode if set by the activity
                    getWindow().getDecorView().setSystemUiVisibility(((Activity) context).
                            getWindow().getDecorView().getSystemUiVisibility());
                    // Clear the not focusable flag from the window
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.payu_card_transaction);
        setCancelable(true);

        cardNumberField = findViewById(R.id.et_card_number);
        cardNumberError = findViewById(R.id.tv_card_number_error);
        nameError = findViewById(R.id.tv_name_error);
        expiryError = findViewById(R.id.tv_expiry_error);
        back = findViewById(R.id.back);
        nameField = findViewById(R.id.et_name);
        expiryField = findViewById(R.id.et_expiry);
        cvvField = findViewById(R.id.et_cvv);
        saveCardCheckbox = findViewById(R.id.cb_save_card);
        makePayment = findViewById(R.id.button_card_pay);
        // The pay and back buttons get their own listeners here rather than going through this
        // class's onClick.
        makePayment.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                validateAndSubmit();
            }
        });

        saveCardCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveToLocker = isChecked;
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.track();
                dismiss();
            }
        });

        cardNumberField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every keystroke: hides the number error, re-detects the brand from the whole
            // text and shows that brand's icon at the end of the field.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cardNumberError.setVisibility(View.GONE);
                cardNumber = s.toString();
                bin = CardBrands.detectBin(cardNumber);
                cardNumberField.setCompoundDrawablesWithIntrinsicBounds(0, 0, bin.iconResId, 0);
            }
        });

        nameField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                nameError.setVisibility(View.GONE);
                holderName =  s.toString();
            }
        });

        expiryField.addTextChangedListener(new TextWatcher() {
            // Builds the MM/YY form as the user types: typing 1, 2, 3 gives 123, whose trailing
            // digit gets a slash before it to give 12/3; deleting the 3 leaves 12/, whose trailing
            // slash is removed to give 12.
            public void afterTextChanged(Editable s) {
                // delete the slash when the expiration string ends with /
                if(s.length() > 0 && (s.length() % 3) == 0){
                    final char c = s.charAt(s.length() - 1);
                    if('/' == c){
                        s.delete(s.length()-1, s.length());
                    }
                }

                // insert the slash for entered digits in the text view
                if(s.length() > 0 && (s.length() % 3) == 0){
                    final char c = s.charAt(s.length() - 1);
                    // Splitting on the slash must give at most two parts, so text that already
                    // holds two or more slashes gets no new one.
                    if(Character.isDigit(c) && TextUtils.split(s.toString(), "/").length<=2){
                        s.insert(s.length()-1, "/");
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                expiryError.setVisibility(View.GONE);
                expiry = s.toString();
            }
        });

        cvvField.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                expiryError.setVisibility(View.GONE);
                cvv = s.toString();
            }
        });
    }

    @Override
    public void onClick(View view) {
        ClickTracker.track();
        int viewId = view.getId();
        // Only the back id dismisses; any other view is tracked and otherwise ignored.
        if (viewId == R.id.back) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Checks run in the order number, name, expiry, CVV; the first failure shows its error text
     * and returns before the callback is touched, so the dialog stays open.
     */
    public final void validateAndSubmit() {
        ClickTracker.track();

        // card number validation
        if (CardBrands.isValidCardNumber(cardNumber) == false) {
            cardNumberError.setVisibility(View.VISIBLE);
            return;
        }

        // name on card validation
        if (holderName != null && holderName.length() < 3) {
            nameError.setVisibility(View.VISIBLE);
            return;
        }

        // expiry validation
        Calendar now = Calendar.getInstance();
        // Only length is checked: five characters fits the form the expiry watcher builds, such as
        // 12/25; a null expiry skips the check.
        if (expiry != null && expiry.length() < 5) {
            expiryError.setVisibility(View.VISIBLE);
            return;
        }

        // cvv validation
        if (bin != null && cvv != null) {
            if (cvv.length() < CardBrands.getCvvLength(bin.cardType)) {
                expiryError.setVisibility(View.VISIBLE);
                return;
            }
        }

        // inform the listener that form data is ready
        JSONObject params = new JSONObject();
        // A failure in this block is only logged, so the callback still gets whatever keys were
        // put before it.
        try {
            params.put("cardNumber", cardNumber);
            params.put("name", holderName);
            // Splitting 12/25 on the slash gives month 12 here and year 25 on the next line.
            params.put("cardExpMonth", expiry.split("/")[0]);
            params.put("cardExpYear", expiry.split("/")[1]);
            params.put("cardSecurityCode", cvv);
            params.put("saveToLocker", saveToLocker);
        } catch(Exception e) {
            Logger.logError(e);
        }

        callback.setParams(params);
        // Masks the number as the first four digits, a fixed run of X and the last four, so
        // 4111111111111111 becomes 4111 XXXXXXXX 1111.
        callback.setName(cardNumber.substring(0,4) + " XXXXXXXX " + cardNumber.substring(cardNumber.length()-4, cardNumber.length()));
        if (bin != null) {
            callback.setLogo(bin.cardType);
        }
        // The dialog closes before the listener gets the filled option and the payment id given to
        // the constructor.
        dismiss();
        listener.onOptionSelected(callback ,paymentId);
    }

}
