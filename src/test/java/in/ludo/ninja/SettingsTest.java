/*
 * Robolectric tests of the more-options list, the UPI id form and the contest page, each against a
 * fresh server with PHONE signed in. setUp keeps the application so that the tests can read its
 * config (socketService.privacy) and its cached user detail. The static helpers lay out the list
 * so its rows exist, click dialog buttons and read the latest dialog's message. The tests then
 * check the started intents, the login state and what the server stored.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.GameServer;

/** More options (links, log out), the UPI id form and the contest page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static final String PHONE = "9876543211";
    GameServer server;
    PreferenceManagerApp app;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start(PHONE);
        // As after login: the dashboard fetches the user details the UPI form updates.
        ActivityController<Dashboard> home = SignedIn.openHome();
        // The application is taken from the dashboard before the dashboard is stopped.
        app = (PreferenceManagerApp) home.get().getApplication();
        home.pause().stop();
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void tap(SettingsMoreOptionsActivity settings, int row) {
        // A RecyclerView creates no view holders until it is measured and laid out; a fixed
        // 1000x2000 area gives the rows room.
        settings.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        settings.recyclerView.layout(0, 0, 1000, 2000);
        // findViewHolderForAdapterPosition returns null for a row that was not laid out, so a row
        // outside the area would throw here.
        settings.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** Clicks a button of the latest dialog; its listener runs from the main looper. */
    static void press(int button) {
        dialog().getButton(button).performClick();
        // Idling runs the listener that the click posted, so its effects can be asserted right
        // away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String message() {
        // With no dialog yet this returns "", so await can poll message() without a null check.
        return dialog() == null ? "" : String.valueOf(shadowOf(dialog()).getMessage());
    }

    SettingsMoreOptionsActivity openSettings() {
        SettingsMoreOptionsActivity settings = Robolectric.buildActivity(SettingsMoreOptionsActivity.class).setup().get();
        return settings;
    }

    @Test
    public void moreOptionsRowsOpenTheConfiguredPagesAndLogOutOnlyAfterYes() throws Exception {
        SettingsMoreOptionsActivity settings = openSettings();
        // Five rows: row 3 opens the privacy page and row 4 asks to log out.
        assertEquals(5, settings.adapter.getItemCount());
        assertEquals(View.GONE, settings.supportLayout.getVisibility()); // the config hides the certificate
        tap(settings, 3);
        Intent web = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app.socketService.privacy, web.getStringExtra("webviewUrl"));

        settings = openSettings();
        tap(settings, 4);
        assertEquals(settings.getString(R.string.settings_logout_question), message());
        // The negative answer must leave the user logged in; only the positive one logs out and
        // starts login.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(PreferenceManagerApp.isLoggedIn());
        tap(settings, 4);
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(PreferenceManagerApp.isLoggedIn());
        assertEquals(Activity_Login.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void upiIdIsCheckedSentLowerCasedAndTheServersRefusalShown() throws Exception {
        AddUpiIdActivity upi = Robolectric.buildActivity(AddUpiIdActivity.class).setup().get();
        // Without an @ the form refuses locally with a toast, and no addUpiId request is sent.
        upi.upiIdInput.setText("no-at-sign");
        upi.submitButton.performClick();
        assertEquals(upi.getString(R.string.valid_upi_id), ShadowToast.getTextOfLatestToast());
        assertFalse(server.restCalls().stream().anyMatch(r -> r.name().endsWith("addUpiId")));

        upi.upiIdInput.setText("@bank"); // passes the form's pattern, not the server's
        upi.submitButton.performClick();
        // The server's refusal text is shown in a dialog, and confirming it leaves the form open.
        assertTrue(SignedIn.await(() -> message().equals("Invalid UPI id")));
        press(AlertDialog.BUTTON_POSITIVE);
        assertFalse(upi.isFinishing());

        // Spaces and capitals: the server record and the app's cache must both hold the trimmed,
        // lower-cased "ravi.k@okbank".
        upi.upiIdInput.setText(" Ravi.K@OkBank ");
        upi.submitButton.performClick();
        assertTrue(SignedIn.await(() -> message().equals(upi.getString(R.string.upi_add_success_msg))));
        assertEquals("ravi.k@okbank", server.user(PHONE).get("upiId").getAsString());
        assertEquals("ravi.k@okbank", app.apiService.getUserDetail().upiId);
        press(AlertDialog.BUTTON_POSITIVE);
        // The OK on the success dialog closes the form.
        assertTrue(upi.isFinishing());
    }

    @Test
    public void contestShowsTheDatesItWasGivenAndLinksThePrivacyPolicy() {
        ContestActivity contest = Robolectric.buildActivity(ContestActivity.class,
                new Intent().putExtra("submissionDate", "1 May 2021")).setup().get();
        String text = contest.privacyText.getText().toString();
        assertTrue(text, text.contains("last date 1 May 2021.") && text.contains("Results 11 September 2020 ko"));
        Spanned spanned = (Spanned) contest.privacyText.getText();
        // The first ClickableSpan is clicked directly, and the intent it starts must carry the
        // configured privacy URL as its data.
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[0].onClick(contest.privacyText);
        assertEquals(app.socketService.privacy, shadowOf(contest).getNextStartedActivity().getDataString());
    }
}
