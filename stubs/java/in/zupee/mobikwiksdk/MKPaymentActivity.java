package in.zupee.mobikwiksdk;

import android.app.Activity;
import android.os.Bundle;

import org.json.JSONObject;

import unnamed.MKPaymentService;

/**
 * Stand-in for the MobiKwik SDK's checkout activity (the SDK can't be had here): no money is
 * taken. It closes at once, as the SDK does when the user leaves the checkout unpaid, and hands
 * its JSON answer back through MKPaymentService.handleResponse. Only a test may make the next
 * checkout answer paid, by setting nextPaid; it goes back to false after each checkout.
 */
public class MKPaymentActivity extends Activity {

    public static boolean nextPaid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean paid = nextPaid;
        nextPaid = false;
        JSONObject answer = new JSONObject();
        try {
            answer.put("success", paid);
            answer.put(paid ? "message" : "error", paid ? "Payment of " + getIntent().getStringExtra("amount")
                    + " for order " + getIntent().getStringExtra("orderId") + " received" : "Payment cancelled by user");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        MKPaymentService.getInstance().handleResponse(answer.toString());
        setResult(paid ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
