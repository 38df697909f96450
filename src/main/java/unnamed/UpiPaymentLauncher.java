/*
 * Starts a payment screen for the chosen mode and fills a shared PaymentParams store with the
 * values that screen needs. startNormalPayment and startUpiPayment both go through launchPayment,
 * which picks the target activity, records source and stage, checks required fields and the token,
 * copies the caller's parameters, then adds network and device details before starting the
 * activity for a result. getInstance keeps one launcher in SdkConstants.instance, so
 * upiClientPackage and paymentParams carry over between launches.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;

import com.cashfree.pg.ui.amazonpay.AmazonPayActivity;
import com.cashfree.pg.ui.gpay.GooglePayActivity;
import com.cashfree.pg.ui.phonepe.CFPhonePayActivity;
import com.cashfree.pg.ui.simulator.CFUPITestActivity;
import com.cashfree.pg.ui.upi.CFUPIPaymentActivity;
import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import payment.sdk.ui.dialogs.MessageDialogs;

/**
 * Launches payment activities based on the selected mode (UPI, NORMAL, or external apps).
 * Handles parameter setup, validation, activity selection, and network information gathering.
 * Lists installed UPI apps.
 */
@Instrumented
public class UpiPaymentLauncher {

  /**
   * Holds 9919, the same number launchPayment passes as a literal, so results arrive with 9919
   * even if this field is reassigned.
   */
  public static int REQUEST_CODE = 9919;
  /**
   * Empty means no particular UPI app; a non-empty value is copied into the store for non-test UPI
   * launches only.
   */
  public String upiClientPackage = "";
  public PaymentParams paymentParams = new PaymentParams();

  public UpiPaymentLauncher() {
    new HashMap<String, String>();
    SingleFactory.attach(paymentParams);
  }

  public static UpiPaymentLauncher getInstance() {
    if (SdkConstants.instance == null) {
      synchronized (UpiPaymentLauncher.class) {
        SdkConstants.instance = new UpiPaymentLauncher();
      }
    }
    return SdkConstants.instance;
  }

  public void startNormalPayment(
      Activity context,
      Map<String, String> params,
      String token,
      String stage
  ) {
    launchPayment(context, params, token, stage, SdkConstants.PaymentMode.NORMAL);
  }

  public void startUpiPayment(
      Activity context,
      Map<String, String> params,
      String token,
      String stage
  ) {
    launchPayment(context, params, token, stage, SdkConstants.PaymentMode.UPI);
  }

  public void addNetworkInfo(Context context) {
    if (paymentParams != null) {
      ConnectivityManager connectivityManager =
          (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo network = connectivityManager.getActiveNetworkInfo();
      // A null active network means no connection; any connected type other than mobile, for
      // example ethernet, is recorded as Wifi.
      if (network == null) {
        paymentParams.store.values.put("network_type", "NOT CONNECTED");
      } else {
        paymentParams.store.values.put("network_type",
            network.getType() == ConnectivityManager.TYPE_MOBILE ? "Mobile" : "Wifi");
      }
      String packageName = context.getApplicationContext().getPackageName();
      paymentParams.store.values.put("package", String.valueOf(packageName));
      String android_id = Settings.Secure.getString(context.getContentResolver(),
          Settings.Secure.ANDROID_ID);
      // String.valueOf turns a null ANDROID_ID into the text null rather than storing a null
      // value.
      paymentParams.store.values.put("android_id", String.valueOf(android_id));
    }
  }

  public String[] getUpiApps(Context context) {
    String[] upiApps;

    // This is the special URL used just to get the upi app list
    String upiQuery = "upi://pay";

    // Create a dummy intent with the special upi url
    Intent intent = new Intent();
    intent.setAction(Intent.ACTION_VIEW);
    final Uri uri = Uri.parse(upiQuery);
    intent.setData(uri);

    // Query all the activities supporting upi intent
    final PackageManager packageManager = context.getPackageManager();
    // There is one entry per activity that handles an ACTION_VIEW of a upi scheme URI, so a
    // package with two such activities appears twice; an empty result gives an empty array.
    List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
    upiApps = new String[apps.size()];
    int i = 0;
    for (ResolveInfo app : apps) {
      upiApps[i] = app.activityInfo.packageName;
      i = i + 1;
    }
    return upiApps;
  }

  public final void launchPayment(Activity context, Map<String, String> params, String token, String stage, SdkConstants.PaymentMode paymentMode) {
    Intent paymentIntent;
    if (paymentMode == SdkConstants.PaymentMode.UPI) {
      // stage must not be null in the UPI and GPAY branches. In test stage the mode marker is put
      // into the caller's map, which must therefore be mutable, and it reaches the store later
      // through setParam.
      if (stage.equals("TEST")) {
        params.put("testUPIPaymentMode", "upi");
        paymentIntent = new Intent(context, CFUPITestActivity.class);
      } else {
        paymentIntent = new Intent(context, CFUPIPaymentActivity.class);
        if (!upiClientPackage.equals("")) {
          paymentParams.store.values.put("upiClientPackage", String.valueOf(upiClientPackage));
        }
      }
    } else if (paymentMode == SdkConstants.PaymentMode.AMAZON_PAY) {
      paymentIntent = new Intent(context, AmazonPayActivity.class);
      // Amazon Pay writes its codes straight into the store and has no test-stage branch.
      paymentParams.store.values.put("paymentCode", "amazonpay");
      paymentParams.store.values.put("testUPIPaymentMode", "amazonpay");
    } else if (paymentMode == SdkConstants.PaymentMode.GPAY) {
      if (stage.equals("TEST")) {
        params.put("testUPIPaymentMode", "gpay");
        paymentIntent = new Intent(context, CFUPITestActivity.class);
      } else {
        paymentIntent = new Intent(context, GooglePayActivity.class);
      }
      paymentParams.store.values.put("paymentMode", "gpay");
    } else if (paymentMode == SdkConstants.PaymentMode.PHONE_PAY) {
      paymentIntent = new Intent(context, CFPhonePayActivity.class);
    } else {
      paymentIntent = new Intent(context, CFPaymentActivity.class);
    }

    List<String> sourceList = Arrays.asList("flutter-android", "react-native-android", "cordova-android", "xamarin-android");

    // Only the four listed wrapper sources are kept; a missing or other value, such as
    // ionic-android, is stored as app-sdk.
    if (params.containsKey("source") && sourceList.contains(params.get("source"))) {
      paymentParams.store.values.put("source", String.valueOf(params.get("source")));
    } else {
      paymentParams.store.values.put("source", "app-sdk");
    }

    // source and stage are written before validation, so they stay in the store even when the call
    // stops below.
    paymentParams.store.values.put("stage", String.valueOf(stage));
    String appId = "appId";
    String orderId = "orderId";
    String orderAmount = "orderAmount";
    String customerEmail = "customerEmail";
    String customerPhone = "customerPhone";
    String[] requiredParams = {appId, orderId, orderAmount, customerEmail, customerPhone};
    // Fields are checked in listed order and only the first gap is reported: with orderId and
    // customerEmail both absent, the dialog says orderId not provided and no activity starts.
    for (String param : requiredParams) {
      if (!params.containsKey(param)) {
        MessageDialogs.showMessage(context, param + " not provided");
        return;
      }
    }

    for (String key : params.keySet()) {
      paymentParams.setParam(key, params.get(key));
    }

    // The token is stored before the empty check; an empty token shows a toast and returns, while
    // a null token would fail at isEmpty.
    paymentParams.store.values.put("tokenData", String.valueOf(token));
    if (token.isEmpty()) {
      ToastHelper.show(context, "Please provide a valid token");
      return;
    }

    paymentParams.initialize(context);
    addNetworkInfo(context);

    context.startActivityForResult(paymentIntent, 9919);
  }
}
