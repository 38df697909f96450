package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.ludo.ninja.R;

/**
 * The "add money" dialog: the amount to deposit (pre-filled with the entry fee that is short, if
 * any) and the coupon applied to it. "Apply coupon" hands the amount to the AmountSelectedListener
 * (the wallet opens the coupon list); "Add money" hands the applied coupon (empty strings for none)
 * to the CouponSelectedListener, which starts the payment of getAmount().
 */
public class CouponDialog {

    public interface AmountSelectedListener {
        void onAmountSelected(int amount);
    }

    public interface CouponSelectedListener {
        void onCouponSelected(String coupon, String id, String title);
    }

    public final Context context;
    public final int entryFee;
    public AmountSelectedListener amountListener;
    public CouponSelectedListener couponListener;
    public String couponCode = "";
    public String couponId = "";
    public String couponTitle = "";
    public AlertDialog dialog;
    public EditText amountInput;
    public TextView couponText;

    public CouponDialog(Context context, int entryFee) {
        this.context = context;
        this.entryFee = entryFee;
    }

    public void setAmountListener(AmountSelectedListener listener) {
        this.amountListener = listener;
    }

    public void setCouponListener(CouponSelectedListener listener) {
        this.couponListener = listener;
    }

    /** The amount typed, or 0 when it is empty or not a number. */
    public int getAmount() {
        try {
            return Integer.parseInt(amountInput.getText().toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /** Applies the coupon picked from the coupon list. */
    public void setCoupon(String code, String id, String title) {
        couponCode = code == null ? "" : code;
        couponId = id == null ? "" : id;
        couponTitle = title == null ? "" : title;
        if (couponText != null) {
            couponText.setText(TextUtils.isEmpty(couponCode) ? context.getString(R.string.no_coupon_applied)
                    : context.getString(R.string.coupon_applied, couponCode, couponTitle));
        }
    }

    public void show() {
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        int pad = AppUtils.dpToPx(context, 16);
        form.setPadding(pad, pad / 2, pad, 0);
        amountInput = new EditText(context);
        amountInput.setId(R.id.amount);
        amountInput.setHint(R.string.enter_amount);
        amountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (entryFee > 0) {
            amountInput.setText(String.valueOf(entryFee));
        }
        form.addView(amountInput);
        couponText = new TextView(context);
        couponText.setId(R.id.coupon_text);
        form.addView(couponText);
        Button applyButton = new Button(context);
        applyButton.setId(R.id.apply_coupon);
        applyButton.setText(R.string.apply_coupon);
        form.addView(applyButton);
        setCoupon(couponCode, couponId, couponTitle);

        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.add_money)
                .setView(form)
                .setPositiveButton(R.string.add_money, null)
                .setNegativeButton(R.string.label_cancel, (d, which) -> d.dismiss())
                .create();
        dialog.show();
        applyButton.setOnClickListener(v -> {
            if (checkAmount() && amountListener != null) {
                amountListener.onAmountSelected(getAmount());
            }
        });
        // Set after show so a missing amount keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener((View v) -> {
            if (checkAmount()) {
                dialog.dismiss();
                if (couponListener != null) {
                    couponListener.onCouponSelected(couponCode, couponId, couponTitle);
                }
            }
        });
    }

    public boolean checkAmount() {
        if (getAmount() <= 0) {
            amountInput.setError(context.getString(R.string.enter_valid_amount));
            return false;
        }
        return true;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
