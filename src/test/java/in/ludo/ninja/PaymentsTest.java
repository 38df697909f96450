/*
 * Exercises the payment helpers, both inside the wallet's add-money flow and called directly on a
 * bare Activity, under Robolectric. Wallet tests sign a user in on a fresh GameServer, open the
 * home screen and stop it, then drive the wallet's amount dialog through to the checkout or the
 * SDK and read the result dialog and the server's coins. The other tests call the launcher, the
 * MobiKwik service, the instrument adapter and the card form themselves. Both kinds of callback
 * append to the shared heard list, which the assertions compare in order.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;
import com.google.gson.Gson;

import in.dortarix.hypersdk.core.DortarixServices;
import in.dortarix.hypersdk.data.EventLogger;
import in.ludo.ninja.utils.PreferenceManagerApp;
import in.zupee.mobikwiksdk.MKPaymentActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.server.GameServer;
import unnamed.CardPaymentDialog;
import unnamed.INB;
import unnamed.MKPaymentService;
import unnamed.OptionSelectListener;
import unnamed.PaymentCallback;
import unnamed.PaymentInstrumentAdapter;
import unnamed.PaymentMethodsResponse;
import unnamed.SavedCard;
import unnamed.SingleFactory;
import unnamed.TournamentRegistry;
import unnamed.UpiAppListAdapter;
import unnamed.UpiPaymentLauncher;

/** The payment SDKs' helpers as the app joins them: checkout launcher, Dortarix, MobiKwik, instrument list, card form. */
@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {

    /**
     * Used to sign in and to look up the server's user.
     */
    static final String PHONE = "9876543210";
    GameServer server;
    /** What an option callback or a MobiKwik callback heard, as "type: name" or "kind: message". */
    final List<String> heard = new ArrayList<>();
    /**
     * Records each chosen option as its type, a colon and the option's name.
     */
    final OptionSelectListener listener = (option, type) -> heard.add(type + ": " + option.getName());

    @After
    public void tearDown() {
        // Static, so cleared so it does not reach the next test.
        TournamentRegistry.paymentInfo = null;
        // Only the wallet tests start a server; the others leave it null.
        if (server != null) {
            SignedIn.end(server);
        }
    }

    WalletActivity signedInWallet() throws Exception {
        server = new GameServer(0, 0);
        server.start();
        SignedIn.signIn(server, Robolectric.buildActivity(Activity.class).setup().get(), PHONE);
        // The home screen is paused and stopped, leaving the wallet as the only resumed screen.
        SignedIn.openHome().pause().stop();
        return Robolectric.buildActivity(WalletActivity.class).setup().get();
    }

    static void addMoney(WalletActivity wallet, String amount) {
        // Taps pay, enters the amount in the dialog, then presses its positive button.
        wallet.findViewById(R.id.pay).performClick();
        wallet.couponDialog.amountInput.setText(amount);
        wallet.couponDialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static Map<String, String> order(String... drop) {
        // Each of the five keys maps to its name plus "-value"; the keys given in drop are then
        // removed, so order("customerEmail", "customerPhone") keeps three.
        Map<String, String> params = new HashMap<>();
        for (String key : new String[]{"appId", "orderId", "orderAmount", "customerEmail", "customerPhone"}) {
            params.put(key, key + "-value");
        }
        params.keySet().removeAll(Arrays.asList(drop));
        return params;
    }

    /** Installs an app that opens upi:// links and has a launcher entry. */
    static void installUpiApp(PackageManager pm) throws Exception {
        ApplicationInfo app = new ApplicationInfo();
        app.packageName = "com.pay.app";
        app.nonLocalizedLabel = "Pay App";
        PackageInfo info = new PackageInfo();
        info.packageName = app.packageName;
        info.applicationInfo = app;
        shadowOf(pm).installPackage(info);
        ComponentName main = new ComponentName(app.packageName, "com.pay.app.Main");
        shadowOf(pm).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(main, launcher);
        IntentFilter upi = new IntentFilter(Intent.ACTION_VIEW);
        upi.addCategory(Intent.CATEGORY_DEFAULT);
        upi.addDataScheme("upi");
        shadowOf(pm).addIntentFilterForActivity(main, upi);
    }

    @Test
    public void addMoneyReachesTheCheckoutThroughTheLauncherAndItsAnswerComesBack() throws Exception {
        WalletActivity wallet = signedInWallet();
        addMoney(wallet, "100");
        IntentForResult checkout = WalletTest.started(wallet, CFPaymentActivity.class);
        // The checkout is started for a result with the launcher's own request code.
        assertEquals(UpiPaymentLauncher.REQUEST_CODE, checkout.requestCode);
        // The order travels in the launcher's params, not as extras.
        Map<String, String> order = SingleFactory.attached.store.values;
        assertEquals("100", order.get("orderAmount"));
        assertEquals(PHONE, order.get("customerPhone"));
        // The order id ends with "-" and the user's uid.
        assertTrue(order.get("orderId").endsWith("-" + server.user(PHONE).get("uid").getAsString()));
        assertFalse(order.get("tokenData").isEmpty());

        Activity cf = Robolectric.buildActivity(CFPaymentActivity.class, checkout.intent).setup().get();
        // The checkout screen's own result is handed back to the wallet, which must show the
        // failure with its message.
        shadowOf(wallet).receiveResult(checkout.intent, shadowOf(cf).getResultCode(), shadowOf(cf).getResultIntent());
        assertTrue(SignedIn.await(() -> WalletTest.dialog().equals(
                wallet.getString(R.string.payment_failed1) + ": Payment cancelled by user")));
    }

    @Test
    public void theLauncherNamesAMissingParamRefusesAnEmptyTokenAndListsUpiApps() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpiPaymentLauncher launcher = UpiPaymentLauncher.getInstance();
        // Both customerEmail and customerPhone are missing, but the alert names only
        // customerEmail.
        launcher.startNormalPayment(activity, order("customerEmail", "customerPhone"), "token", "TEST");
        assertEquals("customerEmail not provided", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // All params, empty token: a toast, and neither call started a screen for a result.
        launcher.startNormalPayment(activity, order(), "", "TEST");
        assertEquals("Please provide a valid token", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        PackageManager pm = activity.getPackageManager();
        installUpiApp(pm);
        // Only the installed package that handles upi links is listed.
        assertEquals(Arrays.asList("com.pay.app"), Arrays.asList(launcher.getUpiApps(activity)));
        UpiAppListAdapter apps = new UpiAppListAdapter(pm.queryIntentActivities(
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("upi://pay")), 0), pm);
        View row = apps.getView(0, null, new FrameLayout(activity));
        // The adapter shows the app's label after leading spaces.
        assertEquals("       Pay App", ((TextView) row.findViewById(com.cashfree.pg.R.id.appName)).getText().toString());
    }

    @Test
    public void addMoneyOnTheDortarixPathPaysTheServersOrderThroughTheSdk() throws Exception {
        WalletActivity wallet = signedInWallet();
        ((PreferenceManagerApp) wallet.getApplication()).socketService.dortarixEnabled = false;
        addMoney(wallet, "100");
        assertTrue(SignedIn.await(() -> WalletTest.dialog().equals(
                wallet.getString(R.string.payment_failed1) + ": Payment cancelled by user")));
        assertTrue(server.restCalls().stream().anyMatch(r -> r.name().endsWith("createDortarixOrder")));
        // The cancelled payment adds no coins.
        assertEquals(0, server.user(PHONE).get("addedCoins").getAsLong());

        // A later tap goes straight to the SDK; only a test makes it answer paid.
        DortarixServices.nextTxStatus = "SUCCESS";
        addMoney(wallet, "100");
        assertTrue(SignedIn.await(() -> WalletTest.dialog().startsWith(wallet.getString(R.string.payment_successful))));
        // The paid answer adds the 100 to addedCoins.
        assertEquals(100, server.user(PHONE).get("addedCoins").getAsLong());

        // The SDK's crash handler, installed when the app started, records a worker's crash in its session.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("worker failed");
        });
        worker.start();
        worker.join();
        DortarixServices sdk = DortarixServices.getInstance();
        assertTrue(sdk.eventSink.events.contains("ON_GODEL_EXCEPTION"));
        // The saved exception info starts with the session's request id and an underscore.
        assertTrue(EventLogger.saved.get("EXCEPTION_INFO").startsWith(sdk.getSessionInfo().getRequestId() + "_"));
    }

    @Test
    public void mobiKwikReportsTheFirstMissingParamThenTheCheckoutsAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentCallback callback = new PaymentCallback() {
            public void onSuccess(String message) { heard.add("success: " + message); }
            public void onError(String message) { heard.add("error: " + message); }
            public void onDismissed() { heard.add("dismissed"); }
        };
        Map<String, String> params = new HashMap<>();
        for (String key : new String[]{"merchantIdentifier", "orderId", "buyerEmail", "buyerFirstName", "txnType", "returnUrl"}) {
            // Six params, orderId "42-u1"; amount and currency are left out.
            params.put(key, key.equals("orderId") ? "42-u1" : key + "-value");
        }
        MKPaymentService mk = MKPaymentService.getInstance();
        mk.doPayment2(activity, params, callback, "TEST", "sum");
        // Only the first missing param is reported: amount, though currency is missing too.
        assertEquals(Arrays.asList("error: amount not provided"), heard);
        assertNull(shadowOf(activity).getNextStartedActivity());

        params.put("amount", "100");
        params.put("currency", "INR");
        mk.doPayment2(activity, params, callback, "TEST", "sum");
        // The checksum passed as the last argument travels as an extra.
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals("sum", checkout.getStringExtra("checksum"));
        // Built once without nextPaid, the checkout reports a cancel; built again with it set, a
        // success naming the amount and order.
        Robolectric.buildActivity(MKPaymentActivity.class, checkout).setup();
        MKPaymentActivity.nextPaid = true;
        Robolectric.buildActivity(MKPaymentActivity.class, checkout).setup();
        assertEquals(Arrays.asList("error: amount not provided", "error: Payment cancelled by user",
                "success: Payment of 100 for order 42-u1 received"), heard);
    }

    @Test
    public void theAccordionShowsCardsAndUpiAndHandsOnTheChosenApp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        installUpiApp(activity.getPackageManager());
        // Two groups: cards without options, and upi with one installed and one not installed
        // package.
        PaymentMethodsResponse methods = new Gson().fromJson("{paymentInstruments: ["
                + "{type: 'cards', title: 'Cards'},"
                + "{type: 'upi', title: 'UPI', options: [{type: 'upi', name: 'Pay App', paymentMethod: 'com.pay.app'},"
                + " {type: 'upi', name: 'Missing App', paymentMethod: 'com.not.installed'}]}]}", PaymentMethodsResponse.class);
        SavedCard card = new Gson().fromJson("{card_brand: 'VISA', card_token: 't1', card_number: '4111 XXXX 1111'}", SavedCard.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new PaymentInstrumentAdapter(activity, methods, listener, new ArrayList<>(Arrays.asList(card))));
        activity.setContentView(list);
        // Measured and laid out at 1000 by 3000 px so the children exist to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        // The first group starts open: its header, its body, then the closed UPI header.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("4111 XXXX 1111", ((TextView) list.getChildAt(1).findViewById(R.id.card_name)).getText().toString());
        TextView upiHeader = list.getChildAt(2).findViewById(R.id.header_title);
        assertEquals("UPI", upiHeader.getText().toString());

        list.getChildAt(2).findViewById(R.id.payment_option_header).performClick();
        // Laid out again so the opened UPI body gets a view at adapter position 3.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        View upiBody = list.findViewHolderForAdapterPosition(3).itemView;
        // Only the installed app is offered.
        assertEquals(1, ((android.view.ViewGroup) upiBody.findViewById(R.id.upi_layout)).getChildCount());
        assertEquals("Pay App", ((TextView) upiBody.findViewById(R.id.upi_option)).getText().toString());
        // Tapping the row reports it through the listener as "upi: Pay App".
        upiBody.findViewById(R.id.expiry_linear_layout).performClick();
        assertEquals(Arrays.asList("upi: Pay App"), heard);

        list.getChildAt(1).findViewById(R.id.saved_card_new_button).performClick();
        // The new-card button on the saved-card body opens the card form.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CardPaymentDialog);
    }

    @Test
    public void theCardFormRefusesABadExpiryAndHandsOnAGoodCard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An empty option the form fills in.
        INB.PaymentOptions.PaymentOption option = new INB.PaymentOptions.PaymentOption();
        CardPaymentDialog form = new CardPaymentDialog(activity, listener, "cards", option);
        form.showDialog();
        form.cardNumberField.setText("4111111111111111");
        form.nameField.setText("Ravi Kumar");
        // "12/3" has a one-digit year, so the form shows the expiry error and reports nothing.
        form.expiryField.setText("12/3");
        form.cvvField.setText("123");
        form.makePayment.performClick();
        assertEquals(View.VISIBLE, form.expiryError.getVisibility());
        assertTrue(heard.isEmpty());

        form.expiryField.setText("12/30");
        form.makePayment.performClick();
        // Sixteen digits are masked as the first four, eight X's and the last four.
        assertEquals(Arrays.asList("cards: 4111 XXXXXXXX 1111"), heard);
        JSONObject params = option.getParams();
        // "12/30" splits into month 12 and year 30.
        assertEquals("12", params.getString("cardExpMonth"));
        assertEquals("30", params.getString("cardExpYear"));
        assertEquals("123", params.getString("cardSecurityCode"));
        // For this number the option's logo is set to VISA, and the form closes.
        assertEquals("VISA", option.getLogo());
        assertFalse(form.isShowing());
    }
}
