package in.dortarix.hypersdk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import in.dortarix.hypersdk.HyperFragment;
import in.dortarix.hypersdk.data.EventSink;

/**
 * Stand-in for the Dortarix payment SDK's service registry (the real SDK can't be had here). init
 * starts it as the SDK starts: with the app's key, and its CrashHandler installed as the default
 * uncaught-exception handler (the app's own handler kept to hand over to). process pays nothing:
 * it answers the order unpaid, as the SDK does when the user leaves its payment page. Only a test
 * may make the next payment answer paid, by setting nextTxStatus to "SUCCESS"; it goes back to
 * "CANCELLED" after each payment.
 */
public class DortarixServices {

    /** The SDK's answer to process: the order's result, in the form the gateway hand-back reads. */
    public interface ResultCallback {
        void onResult(Bundle result);
    }

    public static String appKey;
    public static DortarixServices instance;
    public static String nextTxStatus = "CANCELLED";

    public final SessionInfo sessionInfo = new SessionInfo();
    public final EventSink eventSink = new EventSink();
    public final CrashHandler crashHandler = new CrashHandler();

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public static DortarixServices getInstance() {
        return instance;
    }

    public static void init(Context context, String key, String secret) {
        appKey = key;
        instance = new DortarixServices();
        CrashHandler handler = instance.crashHandler;
        handler.tag = "DortarixServices";
        handler.services = instance;
        handler.eventSink = instance.eventSink;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (!(previous instanceof CrashHandler)) {
            HyperFragment.defaultExceptionHandler = previous;
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /** Pays the order ({orderId, amount, token}) for the activity; answers on the main thread. */
    public void process(Activity activity, JSONObject order, ResultCallback callback) {
        crashHandler.activity = activity;
        String status = nextTxStatus;
        nextTxStatus = "CANCELLED";
        boolean paid = "SUCCESS".equals(status);
        Bundle result = new Bundle();
        result.putString("orderId", order.optString("orderId"));
        result.putString("orderAmount", order.optString("amount"));
        result.putString("txStatus", status);
        result.putString("txMsg", paid ? "Transaction successful" : "Payment cancelled by user");
        result.putString("referenceId", paid ? String.valueOf(System.currentTimeMillis()) : "");
        result.putString("paymentMode", paid ? "UPI" : "");
        result.putString("txTime", String.valueOf(System.currentTimeMillis()));
        result.putString("signature", "");
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }
}
