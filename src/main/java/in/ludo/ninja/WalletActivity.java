package in.ludo.ninja;

import android.content.Intent;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.UserDetail;

/**
 * The wallet screen as the app opens it. Beyond BaseWalletActivity it shows the wallet banners,
 * applies the coupon picked in CouponsActivity to the add-money dialog, and pays an order through
 * the Cashfree checkout: GET_CASHFREE_TOKEN for the order, the checkout for that token, and the
 * checkout's result handed back to the server (handleGatewayCallback).
 */
public class WalletActivity extends BaseWalletActivity {

    /** The request code the Cashfree checkout answers on. */
    public static final int CASHFREE_REQUEST_CODE = 9919;

    @Override
    public void setupOptionalViews() {
        RequestSender.send(new JSONObject(), "GET_WALLET_BANNERS");
    }

    @Override
    public void startPayment(String couponCode, String orderId, String couponId) {
        // Kept for code 2610, which starts the checkout of this order.
        this.orderId = orderId;
        JSONObject data = new JSONObject();
        try {
            data.put("orderId", orderId);
            data.put("orderAmount", couponDialog.getAmount());
            data.put("orderCurrency", currency);
            data.put("couponCode", couponCode);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        RequestSender.send(data, "GET_CASHFREE_TOKEN");
    }

    @Override
    public void startCashfreeCheckout(String couponCode, String orderId, String token, boolean isSandbox) {
        UserDetail user = app.apiService != null ? app.apiService.getUserDetail() : null;
        Intent intent = new Intent(this, CFPaymentActivity.class);
        intent.putExtra("appId", getPackageName());
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderAmount", String.valueOf(couponDialog.getAmount()));
        intent.putExtra("orderCurrency", currency);
        intent.putExtra("customerPhone", user != null && user.phone != null ? user.phone : "");
        intent.putExtra("customerEmail", user != null && user.email != null ? user.email : PreferenceManagerApp.getUserEmail());
        intent.putExtra("tokenData", token);
        intent.putExtra("stage", isSandbox ? "TEST" : "PROD");
        startActivityForResult(intent, CASHFREE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == couponRequestCode && resultCode == RESULT_OK && data != null && couponDialog != null) {
            // The coupon comes back as the validation reply's JSON: {"couponDetail": {code, id, title}}.
            try {
                JSONObject reply = new JSONObject(data.getStringExtra("coupon"));
                JSONObject coupon = reply.has("couponDetail") ? reply.getJSONObject("couponDetail") : reply;
                couponDialog.setCoupon(coupon.optString("code"), coupon.optString("id"), coupon.optString("title"));
            } catch (Exception e) {
                Logger.logError(e);
            }
        } else if (requestCode == CASHFREE_REQUEST_CODE && data != null && data.getExtras() != null) {
            handleGatewayCallback(data.getExtras());
        }
    }
}
