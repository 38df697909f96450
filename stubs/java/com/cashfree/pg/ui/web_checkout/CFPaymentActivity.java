package com.cashfree.pg.ui.web_checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import unnamed.SingleFactory;

/**
 * Stand-in for the Cashfree SDK's checkout activity (the SDK can't be had here): no money is
 * taken. It reads the order from the parameters the launcher attached (SingleFactory), not from
 * extras, and answers at once, as the SDK does when the user leaves the checkout unpaid: RESULT_OK
 * with the SDK's result extras (type "CashFreeResponse", the order's orderId and orderAmount,
 * txStatus "CANCELLED"). Only a test may make the next checkout answer paid, by setting
 * nextTxStatus to "SUCCESS"; it goes back to "CANCELLED" after each checkout.
 */
public class CFPaymentActivity extends Activity {

    public static String nextTxStatus = "CANCELLED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String status = nextTxStatus;
        nextTxStatus = "CANCELLED";
        boolean paid = "SUCCESS".equals(status);
        Map<String, String> order = SingleFactory.attached.store.values;
        Bundle result = new Bundle();
        result.putString("type", "CashFreeResponse");
        result.putString("orderId", String.valueOf(order.get("orderId")));
        result.putString("orderAmount", String.valueOf(order.get("orderAmount")));
        result.putString("txStatus", status);
        result.putString("txMsg", paid ? "Transaction successful" : "Payment cancelled by user");
        result.putString("referenceId", paid ? String.valueOf(System.currentTimeMillis()) : "");
        result.putString("paymentMode", paid ? "UPI" : "");
        result.putString("txTime", String.valueOf(System.currentTimeMillis()));
        result.putString("signature", "");
        setResult(RESULT_OK, new Intent().putExtras(result));
        finish();
    }
}
