/*
 * Runs one payment through MKPaymentActivity and reports the outcome to a PaymentCallback.
 * doPayment2 records the environment in a static field and copies eight required keys from the
 * caller's map into the shared instance. It stops with an error callback at the first missing key,
 * and launches the activity only when all eight are present, passing those keys and the checksum
 * as intent extras. handleResponse later parses the JSON result into onSuccess or onError, and
 * notifyDismissed forwards a dismissal. doPayment2 writes through the static instance field, so
 * getInstance must have created that instance first.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import in.zupee.mobikwiksdk.MKPaymentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class MKPaymentService
{
    /**
     * Holds "UNSET" until the first doPayment2 call, then holds "PROD" or "TEST". Because the
     * field is static, every caller sees the value from the last call.
     */
    public static String environment = "UNSET";

    public static MKPaymentService instance;

    public Map<String, String> params;

    public Context context;

    public PaymentCallback listener;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static MKPaymentService getInstance()
    {
        if (instance == null)
        {
            instance = new MKPaymentService();
        }
        return instance;
    }

    public static String getEnvironment()
    {
        return environment;
    }

    public void doPayment2(Context context, Map<String, String> params, PaymentCallback listener, String env, String checkSum)
    {
        Log.d("MKPaymentService", "doPayment(): Initializing ");

        // Any env other than exactly "PROD", including null, selects "TEST".
        if ("PROD".equals(env))
        {
            environment = env;
        }
        else
        {
            environment = "TEST";
        }

        // A new map replaces the params of any earlier payment, so only the keys copied below
        // reach the activity. The listener is stored before validation so that a missing key can
        // be reported through it.
        instance.params = new HashMap<>();
        instance.listener = listener;
        if (params.containsKey("merchantIdentifier"))
        {
            // requireNonNull throws if a key is present but mapped to null, instead of reporting
            // an error through the listener.
            instance.params.put("merchantIdentifier", Objects.requireNonNull(params.get("merchantIdentifier")));
        }
        else
        {
            // Produces a message such as "merchantIdentifier not provided". Validation stops at
            // the first missing key, so keys checked later are not reported in the same call.
            reportError(String.format("%s not provided", "merchantIdentifier"));
            return;
        }
        if (params.containsKey("orderId"))
        {
            instance.params.put("orderId", Objects.requireNonNull(params.get("orderId")));
        }
        else
        {
            reportError(String.format("%s not provided", "orderId"));
            return;
        }
        if (params.containsKey("amount"))
        {
            instance.params.put("amount", Objects.requireNonNull(params.get("amount")));
        }
        else
        {
            reportError(String.format("%s not provided", "amount"));
            return;
        }
        if (params.containsKey("buyerEmail"))
        {
            instance.params.put("buyerEmail", Objects.requireNonNull(params.get("buyerEmail")));
        }
        else
        {
            reportError(String.format("%s not provided", "buyerEmail"));
            return;
        }
        if (params.containsKey("buyerFirstName"))
        {
            instance.params.put("buyerFirstName", Objects.requireNonNull(params.get("buyerFirstName")));
        }
        else
        {
            reportError(String.format("%s not provided", "buyerFirstName"));
            return;
        }
        if (params.containsKey("txnType"))
        {
            instance.params.put("txnType", Objects.requireNonNull(params.get("txnType")));
        }
        else
        {
            reportError(String.format("%s not provided", "txnType"));
            return;
        }
        if (params.containsKey("returnUrl"))
        {
            instance.params.put("returnUrl", Objects.requireNonNull(params.get("returnUrl")));
        }
        else
        {
            reportError(String.format("%s not provided", "returnUrl"));
            return;
        }
        if (params.containsKey("currency"))
        {
            instance.params.put("currency", Objects.requireNonNull(params.get("currency")));
        }
        else
        {
            reportError(String.format("%s not provided", "currency"));
            return;
        }
        // The context is saved only after all eight keys pass, because launchActivity builds the
        // intent from it.
        instance.context = context;
        launchActivity(checkSum);

    }

    public final void reportError(String s)
    {
        // Relies on the listener assigned at the start of doPayment2.
        listener.onError(s);
    }

    public void notifyDismissed()
    {
        // Guarded so that a dismissal arriving before any payment has set a listener does nothing.
        if (listener != null)
        {
            listener.onDismissed();
        }
    }

    public final void launchActivity(String checkSum)
    {
        Intent intent = new Intent(context, MKPaymentActivity.class);
        // Each validated key becomes a string extra under the same name, and the checksum is added
        // separately under "checksum".
        for (String key : params.keySet())
        {
            intent.putExtra(key, params.get(key));
        }
        intent.putExtra("checksum", checkSum);
        context.startActivity(intent);
    }

    public void handleResponse(String values)
    {
        try
        {
            JSONObject object = new JSONObject(values);
            // A missing or false "success" counts as failure. For example, {"success":true} gives
            // onSuccess("Success"), while {"success":false,"error":"x"} gives onError("x").
            if (object.has("success") && object.getBoolean("success"))
            {
                String message = "Success";
                // An empty message string keeps the default text.
                if (object.has("message") && !object.getString("message").isEmpty())
                {
                    message = object.getString("message");
                }
                listener.onSuccess(message);
            }
            else
            {
                String message = "Some error occurred";
                if (object.has("error") && !object.getString("error").isEmpty())
                {
                    message = object.getString("error");
                }
                listener.onError(message);
            }
        }
        catch (JSONException e)
        {
            // Malformed JSON, or a value of the wrong type such as a non-boolean "success", ends
            // up here and is reported with the generic error text.
            e.printStackTrace();
            listener.onError("Some error occurred");
        }

    }
}
