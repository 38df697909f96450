package unnamed;

import android.app.Activity;

import in.ludo.ninja.CouponsActivity;

/** OK on the coupon detail dialog: hands the validated coupon back to the wallet. */
public class CouponDetailClickListener implements AppDialog.DialogDismissListener {

    public final Activity activity;
    public final CouponDetailResponse detail;

    public CouponDetailClickListener(Activity activity, CouponDetailResponse detail) {
        this.activity = activity;
        this.detail = detail;
    }

    @Override
    public void onClick(AppDialog dialog) {
        dialog.dismiss();
        ((CouponsActivity) activity).returnCoupon(detail);
    }
}
