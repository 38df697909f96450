package in.ludo.ninja;

import android.content.Intent;
import android.os.Handler;

import in.dortarix.hypersdk.core.DortarixServices;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.RestClient;
import unnamed.UpiPaymentLauncher;
import unnamed.UserDetail;

/**
 * The wallet screen as the app opens it. Beyond BaseWalletActivity it shows the wallet banners,
 * applies the coupon picked in CouponsActivity to the add-money dialog, and pays an order through
 * the Cashfree checkout: GET_CASHFREE_TOKEN for the order, the checkout (UpiPaymentLauncher) for
 * that token, and the checkout's result handed back to the server (handleGatewayCallback). Where
 * the config turns the Dortarix SDK on (launchDortarixPayment), the order is created with
 * createDortarixOrder and paid through that SDK, its result handed back the same way.
 */
public class WalletActivity extends BaseWalletActivity {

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
        // The launcher hands the order to the checkout through its shared params; it answers on 9919.
        Map<String, String> params = new HashMap<>();
        params.put("appId", getPackageName());
        params.put("orderId", orderId);
        params.put("orderAmount", String.valueOf(couponDialog.getAmount()));
        params.put("orderCurrency", currency);
        params.put("customerPhone", user != null && user.phone != null ? user.phone : "");
        params.put("customerEmail", user != null && user.email != null ? user.email : PreferenceManagerApp.getUserEmail());
        UpiPaymentLauncher.getInstance().startNormalPayment(this, params, token, isSandbox ? "TEST" : "PROD");
    }

    @Override
    public void launchDortarixPayment() {
        // The server creates the order (reply 2757); the Dortarix SDK then pays it.
        JSONObject data = new JSONObject();
        try {
            data.put("orderAmount", couponDialog.getAmount());
            data.put("orderCurrency", currency);
            data.put("couponCode", couponCode);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        RestClient.sendSilentRequest(data);
    }

    @Override
    public void createResponseHandler() {
        super.createResponseHandler();
        Handler base = responseHandler;
        responseHandler = new Handler(msg -> {
            if (msg.what == 2757) {
                payDortarixOrder(msg.obj.toString());
            } else {
                base.dispatchMessage(msg);
            }
            return true;
        });
    }

    /** Hands the created order to the Dortarix SDK; its answer goes back as the checkout's does. */
    public void payDortarixOrder(String reply) {
        try {
            // A server reply comes whole ({"response": ...}); a failed call as {success, error}.
            JSONObject body = new JSONObject(reply);
            JSONObject response = body.has("response") ? body.getJSONObject("response") : body;
            if (!response.optBoolean("success")) {
                showPaymentResult(false, response.optString("error"));
                return;
            }
            JSONObject order = response.getJSONObject("data");
            orderId = order.getString("orderId");
            order.put("amount", response.opt("amount"));
            DortarixServices.getInstance().process(this, order, result -> {
                // The hand-back takes a gateway's answer in the checkout's form.
                result.putString("type", "CashFreeResponse");
                handleGatewayCallback(result);
            });
        } catch (JSONException e) {
            Logger.logError(e);
        }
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
        } else if (requestCode == UpiPaymentLauncher.REQUEST_CODE && data != null && data.getExtras() != null) {
            handleGatewayCallback(data.getExtras());
        }
    }
}
