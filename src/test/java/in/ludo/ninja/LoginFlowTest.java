/*
 * Runs the splash and login screens against a local GameServer whose config URL is set as the
 * chooseServer URL. openLogin walks the launcher screen past its delay, opens the login screen it
 * started, and waits until the server's config has reached the app's socketService and the info
 * text before tests use it. Tests then check that first screen, an error dialog for a screen left
 * while offline, and a phone login with the server-issued OTP that ends on the name-and-language
 * screen.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.server.GameServer;
import unnamed.AppConfig;
import unnamed.SessionManager;

/** The start path: splash to the login screen, and a phone login with the OTP the server issued. */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    public GameServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh session: earlier test classes may have left theirs.
        SessionManager.instance = null;
        AppConfig.instance = null;
        server = new GameServer(0, 0);
        server.start();
        // Set before any screen is built, so the config request from the splash and login screens
        // goes to this server.
        SessionManager.ServerUrls.chooseServerUrl = server.configUrl();
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    /** Runs the launcher screen past its delay and opens the login screen it starts. */
    public ActivityController<Activity_Login> openLogin() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(Activity_splash.class, launch).setup().get();
        // Advances the main looper's clock by five seconds so the splash's delayed start of the
        // next screen runs.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Login.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own intent, so the login screen gets whatever extras the splash
        // passed.
        ActivityController<Activity_Login> controller = Robolectric.buildActivity(Activity_Login.class, next).setup();
        Activity login = controller.get();
        // Shown once the server config is in and the login screen has re-read it.
        PreferenceManagerApp app = (PreferenceManagerApp) login.getApplication();
        TextView info = login.findViewById(R.id.infoText);
        // Both must hold: the app has a socketService, and the info text already shows that
        // service's signupMessage.
        assertTrue(SignedIn.await(() -> app.socketService != null
                && info.getText().toString().equals(app.socketService.signupMessage)));
        assertEquals(View.VISIBLE, login.findViewById(R.id.contentlayout).getVisibility());
        SignedIn.useRestOfThisServer();
        return controller;
    }

    @Test
    public void splashOpensTheLoginScreenWithTheServersSignupMessage() throws Exception {
        ActivityController<Activity_Login> controller = openLogin();
        Activity login = controller.get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.google_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.phone).getVisibility());
        assertEquals("Sign up and get 50 bonus coins", ((TextView) login.findViewById(R.id.infoText)).getText().toString());
        // Once the screen is gone, server replies no longer go to it.
        controller.destroy();
        assertNull(Activity_Login.loginHandler);
    }

    @Test
    public void aLoginScreenLeftOfflineBeforeItsErrorDialogIsDueShowsNone() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the screen sees itself offline.
        shadowOf(network).setActiveNetworkInfo(null);
        // Left before it is laid out: a visible screen's animations run the clock on by seconds.
        ActivityController<Activity_Login> controller = Robolectric.buildActivity(Activity_Login.class, new Intent()).create().start().resume();
        controller.pause().stop().destroy();
        // Two seconds are run after the screen is destroyed, and its error dialog must still not
        // be showing.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(Activity_Login.getErrorDialog(controller.get()).isShowing());
    }

    @Test
    public void phoneLoginRefusesABadNumberAndAWrongOtpThenSignsInWithTheIssuedOne() throws Exception {
        // The OTP comes over REST; the login goes in the socket's connect query.
        Activity login = openLogin().get();
        ((EditText) login.findViewById(R.id.phone)).setText("98765 4321");
        login.findViewById(R.id.action_button).performClick();
        assertTrue(SignedIn.await(() -> "Enter a valid 10 digit phone number".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) login.findViewById(R.id.phone)).setText("9876543210");
        login.findViewById(R.id.action_button).performClick();
        // Waits for both: the server has issued an OTP for the number, and the OTP field shows.
        assertTrue(SignedIn.await(() -> server.otpFor("9876543210") != null
                && login.findViewById(R.id.otp).getVisibility() == View.VISIBLE));
        EditText otp = login.findViewById(R.id.otp);

        // Picks a code sure to differ: "111111" when the issued one is "000000", else "000000".
        otp.setText(server.otpFor("9876543210").equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.action_button).performClick();
        assertTrue(SignedIn.await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(PreferenceManagerApp.isLoggedIn());
        // A refused OTP leaves the user logged out and empties the field.
        assertEquals("", otp.getText().toString());

        otp.setText(server.otpFor("9876543210"));
        login.findViewById(R.id.action_button).performClick();
        // peek leaves the started intent queued, so it can be read again at the end.
        assertTrue(SignedIn.await(() -> PreferenceManagerApp.isLoggedIn()
                && shadowOf(login).peekNextStartedActivity() != null));
        assertNotNull(server.user("9876543210"));
        // The saved user id must be the uid the server created for this number.
        assertEquals(server.user("9876543210").get("uid").getAsString(), PreferenceManagerApp.getSavedUserId());
        assertEquals("phone", PreferenceManagerApp.getLoginType());
        // A new phone user picks a name and a language first.
        assertEquals(SelectNameAndLanguageActivity.class.getName(),
                shadowOf(login).peekNextStartedActivity().getComponent().getClassName());
    }
}
