/*
 * Robolectric tests of the wallet flows for one signed-in phone number: adding money through the
 * checkout with and without a coupon, coupon refusals, KYC upload, adding a bank account, a
 * refused withdrawal and the passbook. setUp starts a signed-in server and opens the dashboard
 * once so the user details are fetched. It keeps the dashboard's application as
 * PreferenceManagerApp, then pauses and stops the dashboard. Helpers read balances from the
 * server's user record, read the latest alert dialog as text, and follow started intents. started
 * drains the intents an activity started until one targets the wanted screen, and open builds and
 * sets up that screen from it. Tests check both what the screen shows and what the server stored.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cashfree.pg.ui.web_checkout.CFPaymentActivity;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.server.GameServer;

/** Wallet, add money (Cashfree stand-in), coupons, KYC, bank account, withdrawal and passbook. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The signed-in number, also the key for every server.user lookup here.
     */
    static final String PHONE = "9876543210";
    GameServer server;
    /**
     * The application, used to reach apiService and socketService directly.
     */
    PreferenceManagerApp app;
    Dashboard dashboard;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start(PHONE);
        // As after login: the dashboard fetches the user details (and keeps taking them later).
        ActivityController<Dashboard> home = SignedIn.openHome();
        dashboard = home.get();
        app = (PreferenceManagerApp) dashboard.getApplication();
        // The dashboard is only paused and stopped, not destroyed, so openWallet can still click
        // its wallet button.
        home.pause().stop();
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    long coins(String kind) {
        // Reads one numeric field of this user's server record; the field must exist, or getAsLong
        // is called on null.
        return server.user(PHONE).get(kind).getAsLong();
    }

    /** The latest dialog as "title: message". */
    static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // An empty string when no dialog has shown yet, so the startsWith and endsWith checks keep
        // failing until one appears.
        return d == null ? "" : shadowOf(d).getTitle() + ": " + shadowOf(d).getMessage();
    }

    /** Waits for the screen to be started (passing over others started meanwhile). */
    static IntentForResult started(Activity from, Class<?> screen) throws Exception {
        // A one-slot array lets the lambda keep its match, since a captured local must be
        // effectively final.
        IntentForResult[] hit = new IntentForResult[1];
        assertTrue(SignedIn.await(() -> {
            // Each poll takes started intents in order until the queue is empty or one matches,
            // and every non-matching intent it takes is gone for later calls; once hit[0] is set,
            // later polls return at once.
            for (IntentForResult r; hit[0] == null && (r = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                // The match is on the component's class name, so the started intent must name its
                // target explicitly.
                hit[0] = screen.getName().equals(r.intent.getComponent().getClassName()) ? r : null;
            }
            return hit[0] != null;
        }));
        return hit[0];
    }

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> screen) throws Exception {
        // setup runs the new screen through create, start and resume.
        return Robolectric.buildActivity(screen, started(from, screen).intent).setup();
    }

    ActivityController<WalletActivity> openWallet() throws Exception {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the dashboard ignores taps in its first second
        dashboard.walletButton.performClick();
        return open(dashboard, WalletActivity.class);
    }

    /** Pays the amount typed in the add-money dialog and hands the checkout's answer back. */
    void pay(WalletActivity wallet) throws Exception {
        // The positive button submits the typed amount and starts the checkout for a result.
        wallet.couponDialog.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        IntentForResult checkout = started(wallet, CFPaymentActivity.class);
        // The checkout is built from that intent so that it sets its own result code and intent,
        // which are then passed back to the wallet as if returning from it.
        Activity cf = Robolectric.buildActivity(CFPaymentActivity.class, checkout.intent).setup().get();
        shadowOf(wallet).receiveResult(checkout.intent, shadowOf(cf).getResultCode(), shadowOf(cf).getResultIntent());
    }

    static String total(Activity wallet) {
        return ((TextView) wallet.findViewById(R.id.total_coins)).getText().toString();
    }

    @Test
    public void addMoneyCreditsOnlyAPaidCheckoutWithTheCouponPickedOnTheCouponScreen() throws Exception {
        ActivityController<WalletActivity> walletCtl = openWallet();
        WalletActivity wallet = walletCtl.get();
        // The signup bonus of 50 is the starting total.
        assertEquals("50", total(wallet));
        wallet.findViewById(R.id.pay).performClick();
        wallet.couponDialog.amountInput.setText("100");
        // Without nextTxStatus set, the checkout answers unpaid, so nothing is credited and the
        // total stays 50.
        pay(wallet);
        assertTrue(SignedIn.await(() -> dialog().startsWith(wallet.getString(R.string.payment_failed1))));
        assertEquals(0, coins("addedCoins"));
        assertEquals("50", total(wallet));

        wallet.findViewById(R.id.pay).performClick();
        wallet.couponDialog.amountInput.setText("100");
        // Apply coupon starts the coupon screen for a result.
        wallet.couponDialog.dialog.findViewById(R.id.apply_coupon).performClick();
        IntentForResult pick = started(wallet, CouponsActivity.class);
        // The wallet is paused while the coupon screen is in front and resumed after it gets the
        // result, following the usual activity order.
        walletCtl.pause();
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class, pick.intent).setup().get();
        // For an amount of 100, the list holds two coupons.
        assertTrue(SignedIn.await(() -> coupons.couponAdapter.getItemCount() == 2));
        // Laying out the list at a fixed size creates the view holders, so the first row can be
        // clicked.
        coupons.couponsList.layout(0, 0, 1000, 2000);
        coupons.couponsList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(SignedIn.await(() -> dialog().startsWith(coupons.getString(R.string.coupon_details_title))));
        // Confirming the coupon details finishes the coupon screen with the picked code as its
        // result.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(SignedIn.await(coupons::isFinishing));
        shadowOf(wallet).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        walletCtl.resume();
        assertTrue(wallet.couponDialog.couponText.getText().toString().contains("WELCOME50"));

        CFPaymentActivity.nextTxStatus = "SUCCESS"; // only a test makes the checkout stand-in answer paid
        pay(wallet);
        // A start of 50 plus 100 paid plus 50 from WELCOME50 gives 200, so bonusCoins goes from 50
        // to 100 and addedCoins from 0 to 100.
        assertTrue(SignedIn.await(() -> total(wallet).equals("200")
                && dialog().startsWith(wallet.getString(R.string.payment_successful))));
        assertEquals(100, coins("addedCoins"));
        assertEquals(100, coins("bonusCoins"));
    }

    @Test
    public void aPaymentAnswerThatCannotReachTheServerShowsAsFailed() throws Exception {
        WalletActivity wallet = openWallet().get();
        // The request runs off the main thread toward an address that cannot be reached, and the
        // failure must still end in the payment-failed dialog.
        new Thread(() -> wallet.postJsonRequest("http://localhost:1/", "{}")).start();
        assertTrue(SignedIn.await(() -> dialog().startsWith(wallet.getString(R.string.payment_failed1))));
    }

    @Test
    public void theCouponScreenRefusesAMalformedCodeAndShowsTheServersRefusal() throws Exception {
        // Opened directly with an amount of 50, the list holds one coupon.
        CouponsActivity coupons = Robolectric.buildActivity(CouponsActivity.class,
                new Intent().putExtra("amount", 50)).setup().get();
        assertTrue(SignedIn.await(() -> coupons.couponAdapter.getItemCount() == 1));
        // Lower-case letters are refused on the device, so no validateCoupon call reaches the
        // server.
        coupons.codeInput.setText("welcome50");
        coupons.codeInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Splitting once on ": " drops the title and keeps the whole message.
        assertEquals(coupons.getString(R.string.invalid_character), dialog().split(": ", 2)[1]);
        assertFalse(server.restCalls().stream().anyMatch(r -> r.name().endsWith("validateCoupon")));

        coupons.codeInput.setText("BIG10");
        coupons.codeInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // BIG10 passes the character check, and the server's refusal for an amount of 50 is shown
        // word for word.
        assertTrue(SignedIn.await(() -> dialog().endsWith(": BIG10 needs a deposit of at least 100")));
    }

    @Test
    public void kycUploadsTheDocumentAndTheRequestGoesPending() throws Exception {
        KYCActivity kyc = Robolectric.buildActivity(KYCActivity.class).setup().get();
        // A 40 by 30 JPEG written to the app's files serves as the picked document photo.
        File photo = new File(kyc.getFilesDir(), "doc.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The cropper's answer for the picked photo.
        kyc.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("image-path", photo.getPath()));
        kyc.documentNumberInput.setText("1234 5678 9012");
        kyc.firstNameInput.setText("Ravi");
        // A birth date in the future is rejected on the device with a toast.
        kyc.dobInput.setText("01/01/2999");
        kyc.submitButton.performClick();
        assertEquals(kyc.getString(R.string.invalid_date_of_birth), ShadowToast.getTextOfLatestToast());

        kyc.dobInput.setText("15/08/1990");
        kyc.submitButton.performClick();
        assertTrue(SignedIn.await(() -> dialog().startsWith(kyc.getString(R.string.confirmation))));
        // The server takes the request only for a document PUT to the signed URL it gave.
        assertEquals("PENDING", server.user(PHONE).getAsJsonObject("kycStatus").get("status").getAsString());
        // The server then approves the complete request, and the bank form opens.
        assertTrue(SignedIn.await(() -> server.user(PHONE).getAsJsonObject("kycStatus").get("status").getAsString().equals("APPROVED")));
        // openHome makes the app fetch the user details again, so apiService sees the new status.
        SignedIn.openHome(); // fetches the user's details again
        assertTrue(SignedIn.await(() -> "APPROVED".equals(app.apiService.getUserDetail().getKycStatus().getStatus())));
        // With KYC approved, the bank form is visible as soon as the screen is set up.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(AddBankAccountActivity.class).setup().get().addBankLayout.getVisibility());
    }

    @Test
    public void bankAccountAsksForKycFirstThenSubmitsMatchingDetails() throws Exception {
        ActivityController<AddBankAccountActivity> ctl = Robolectric.buildActivity(AddBankAccountActivity.class).setup();
        AddBankAccountActivity bank = ctl.get();
        // Before KYC the form is hidden and three KYC document rows are listed instead.
        assertEquals(View.GONE, bank.addBankLayout.getVisibility());
        assertEquals(3, ((ViewGroup) bank.findViewById(R.id.kycDocumentsList)).getChildCount());
        // Submit document must start the KYC screen, or open fails the test.
        bank.findViewById(R.id.submitDocumentButton).performClick();
        open(bank, KYCActivity.class);

        app.socketService.enableKycForBank = false; // a config that lets the form show before KYC
        // Pausing and resuming makes the screen check the flag again.
        ctl.pause().resume();
        assertEquals(View.VISIBLE, bank.addBankLayout.getVisibility());
        bank.accountHolderInput.setText("Ravi Kumar");
        // The IFSC is typed in lower case, and the server must store it upper-cased, as checked
        // below.
        bank.ifscInput.setText("sbin0001234");
        bank.accountNumberInput.setText("12345678");
        // The confirmation differs in its last digit, so the screen refuses with a toast.
        bank.confirmAccountNumberInput.setText("12345679");
        bank.submitButton.performClick();
        assertEquals(bank.getString(R.string.accountErrorMatchText), ShadowToast.getTextOfLatestToast());

        bank.confirmAccountNumberInput.setText("12345678");
        bank.submitButton.performClick();
        assertTrue(SignedIn.await(() -> dialog().startsWith(bank.getString(R.string.success))));
        // Exactly one submit call shows that the mismatched attempt sent nothing.
        assertEquals(1, server.restCalls().stream().filter(r -> r.name().endsWith("submitBankDetails")).count());
        assertEquals("SBIN0001234", server.user(PHONE).getAsJsonObject("bankDetails").get("ifscCode").getAsString());
    }

    @Test
    public void aWithdrawalAboveTheWithdrawableBalanceIsRefused() throws Exception {
        WalletActivity wallet = openWallet().get();
        wallet.findViewById(R.id.withdraw).performClick();
        WithdrawAmountActivity withdraw = open(wallet, WithdrawAmountActivity.class).get();
        // Withdrawable coins read 0, though the user holds 50 bonus coins.
        assertEquals(withdraw.getString(R.string.withdrawable_coins, "0"), withdraw.balanceText.getText().toString());
        withdraw.amountInput.setText("100");
        withdraw.withdrawButton.performClick();
        // The server refuses with the range 50 to 0, and bonusCoins stays at 50.
        assertTrue(SignedIn.await(() -> dialog().endsWith(": You can withdraw 50 to 0 coins")));
        assertEquals(50, coins("bonusCoins"));
    }

    @Test
    public void thePassbookListsTheUsersTransactions() throws Exception {
        WalletActivity wallet = openWallet().get();
        wallet.findViewById(R.id.history_layout).performClick();
        ActivityTransactionHistory history = open(wallet, ActivityTransactionHistory.class).get();
        // The signup bonus of +50 is the only transaction, and with a single page the load-more
        // button stays hidden.
        assertTrue(SignedIn.await(() -> history.rows.size() == 1));
        assertTrue(history.rows.get(0).startsWith("Signup bonus\n+50"));
        assertEquals(View.GONE, history.loadMoreButton.getVisibility());
    }
}
