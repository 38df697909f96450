/*
 * Covers the screens after a first login, each test against a fresh GameServer. login() opens the
 * login screen, waits for the server's config, and rebuilds the REST client for this server's base
 * URL; tests then sign in or send socket requests through RequestSender, and next() opens
 * whichever screen the previous one started, checking its class. The bonus screen and the locked
 * screen are also opened directly with hand-built intents. tearDown clears the static login
 * handler and gives the connection a context before the session ends.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.GameServer;
import unnamed.ApiConfig;
import unnamed.ApiService;
import unnamed.RequestSender;
import unnamed.ServiceGenerator;
import unnamed.SessionManager;

/** After the first login: name and language, the sign-up bonus screen, and the locked-app screen. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    public GameServer server;

    @Before
    public void setUp() throws Exception {
        server = new GameServer(0, 0);
        server.start();
        // Set before login() builds a screen, so the config request reaches this server.
        SessionManager.ServerUrls.chooseServerUrl = server.configUrl();
    }

    @After
    public void tearDown() {
        // Static, so it is cleared before the next test builds its own login screen.
        Activity_Login.loginHandler = null;
        // The bonus and locked screens do not bind the connection to themselves.
        if (SessionManager.getInstance().connectionManager.context == null) {
            // Uses the application as the connection's context only when no screen set one, before
            // SignedIn.end runs.
            SessionManager.getInstance().connectionManager.context = RuntimeEnvironment.getApplication();
        }
        SignedIn.end(server);
    }

    /** The login screen once it shows the server's config; the login reply goes to its handler. */
    public Activity_Login login() throws Exception {
        Activity_Login login = Robolectric.buildActivity(Activity_Login.class, new Intent()).setup().get();
        PreferenceManagerApp app = (PreferenceManagerApp) login.getApplication();
        TextView info = login.findViewById(R.id.infoText);
        // Both must hold: the app has a socketService and the info text shows its signupMessage.
        assertTrue(SignedIn.await(() -> app.socketService != null
                && info.getText().toString().equals(app.socketService.signupMessage)));
        // The REST client keeps the base URL it was first built with; each test's server has a new port.
        ServiceGenerator.retrofit = ServiceGenerator.retrofitBuilder.baseUrl(ApiConfig.getBaseUrl()).build();
        // The service is created again from the new Retrofit instance; one made from the old
        // instance would keep the old base URL.
        ServiceGenerator.apiService = ServiceGenerator.retrofit.create(ApiService.class);
        return login;
    }

    /** Opens the screen `from` started, with its intent. */
    public <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // Waits for the start, takes it off the queue, checks its class and builds that screen
        // with the intent.
        assertTrue(SignedIn.await(() -> shadowOf(from).peekNextStartedActivity() != null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void newPhoneUserSendsNameAndLanguageThenGetsTheBonusScreen() throws Exception {
        Activity_Login login = login();
        SignedIn.signIn(server, login, "9876500001");
        SelectNameAndLanguageActivity screen = next(login, SelectNameAndLanguageActivity.class);

        // Nothing is sent without a language and a name.
        screen.continueButton.performClick();
        assertEquals(screen.getString(R.string.choose_language), text(screen, R.id.errorText));
        screen.findViewById(R.id.hindi).performClick();
        screen.continueButton.performClick();
        assertEquals(screen.getString(R.string.enter_name_error), text(screen, R.id.errorText));
        // The refused clicks sent no resetLanguageAndName call.
        assertTrue(server.restCalls().stream().noneMatch(r -> r.name().endsWith("/resetLanguageAndName")));

        ((EditText) screen.findViewById(R.id.nameField)).setText("Asha");
        screen.continueButton.performClick();
        assertTrue(SignedIn.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        JsonObject user = server.user("9876500001");
        assertEquals("Asha", user.get("name").getAsString());
        // The Hindi button is saved on the server as "hi".
        assertEquals("hi", user.get("languagePreference").getAsString());
        assertEquals("Asha", PreferenceManagerApp.getUserName());
        // The screen moves on only after the config is fetched again, now in Hindi.
        assertTrue(server.log().stream().anyMatch(r -> r.name().equals("GET /chooseServer") && r.payload().contains("\"language\":\"hi\"")));
        Intent bonus = shadowOf(screen).getNextStartedActivity();
        assertEquals(CongratulationActivity.class.getName(), bonus.getComponent().getClassName());
        assertEquals("hi", bonus.getStringExtra("languagePreference"));
    }

    @Test
    public void newGoogleUserPicksOnlyALanguage() throws Exception {
        Activity_Login login = login();
        // The socket request is sent directly with Google login fields instead of through the
        // screen.
        RequestSender.send(new JSONObject().put("ult", "google").put("googleToken", "g-token")
                .put("ue", "ravi@example.com").put("un", "Ravi").put("newauth", true), "SP");
        SelectLanguageActivity screen = next(login, SelectLanguageActivity.class);
        assertEquals("Choose your language and get ₹50 bonus", text(screen, R.id.headerText));

        screen.continueButton.performClick();
        // On this screen a missing language is shown as a toast, not as error text.
        assertEquals(screen.getString(R.string.choose_language), ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.english).performClick();
        screen.continueButton.performClick();
        assertTrue(SignedIn.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        // The choice is stored on the server for the saved user id.
        assertEquals("en", server.user(PreferenceManagerApp.getSavedUserId()).get("languagePreference").getAsString());
        Intent bonus = shadowOf(screen).getNextStartedActivity();
        assertEquals(CongratulationActivity.class.getName(), bonus.getComponent().getClassName());
        assertEquals("en", bonus.getStringExtra("languagePreference"));
    }

    @Test
    public void bonusScreenShowsTheLanguageAndContinuesWithTheSignupExtras() {
        // showWalkThrough true and a data string to be passed on.
        Intent hindi = new Intent(RuntimeEnvironment.getApplication(), CongratulationActivity.class)
                .putExtra("languagePreference", "hi").putExtra("showWalkThrough", true).putExtra("data", "{\"errorCode\":0}");
        CongratulationActivity screen = Robolectric.buildActivity(CongratulationActivity.class, hindi).setup().get();
        // The drawable resource for "hi" must be the one shown.
        assertEquals(R.drawable.congratulation_hindi, shadowOf(screen.languageImage.getDrawable()).getCreatedFromResId());
        screen.continueButton.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityWalkThrough.class.getName(), next.getComponent().getClassName());
        // The data extra is handed on unchanged and the bonus screen finishes.
        assertEquals("{\"errorCode\":0}", next.getStringExtra("data"));
        assertTrue(screen.isFinishing());

        // new Intent(hindi) copies the extras, so data stays while language and walkthrough
        // change.
        Intent english = new Intent(hindi).putExtra("languagePreference", "en").putExtra("showWalkThrough", false);
        screen = Robolectric.buildActivity(CongratulationActivity.class, english).setup().get();
        screen.continueButton.performClick();
        // Without the walkthrough the button leads to the Dashboard.
        assertEquals(Dashboard.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedUserGetsTheLockedScreenWhoseButtonOpensTheOtherAppsDownload() throws Exception {
        Activity_Login login = login();
        String phone = "9000000006";
        // An OTP request for a number the server answers with the locked screen, as next() checks
        // below.
        RequestSender.send(new JSONObject().put("phoneNumber", phone), "REQUEST_SIGN_UP_OTP");
        assertTrue(SignedIn.await(() -> server.otpFor(phone) != null));
        RequestSender.send(new JSONObject().put("ult", "phone").put("signupPhoneNumber", phone)
                .put("otp", server.otpFor(phone)).put("newauth", true), "SP");
        LockedAppActivity locked = next(login, LockedAppActivity.class);
        // The locked outcome does not log the user in.
        assertFalse(PreferenceManagerApp.isLoggedIn());

        assertEquals("Play on Ludo Supreme", text(locked, R.id.lockedTitle));
        assertEquals("Download Ludo Supreme to keep playing", text(locked, R.id.lockedSubText));
        assertEquals("Get Supreme", text(locked, R.id.lockedButton));
        locked.findViewById(R.id.lockedButton).performClick();
        Intent open = shadowOf(locked).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The download link is built on this server's base URL.
        assertEquals(server.baseUrl() + "/apk/app-supreme.apk", open.getDataString());
    }

    @Test
    public void lockedScreenWithoutRedirectKeepsBuiltInTextsAndItsButtonClosesTheApp() {
        // As the login screen passes it: missing texts arrive empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockedAppActivity.class).putExtra("ninjaInviteText", "")
                .putExtra("ninjaSubText", "Come back soon").putExtra("supremeDownloadUrl", server.baseUrl() + "/apk/x.apk");
        LockedAppActivity locked = Robolectric.buildActivity(LockedAppActivity.class, intent).setup().get();
        // The empty title falls back to the built-in string.
        assertEquals(locked.getString(R.string.locked_app_title), text(locked, R.id.lockedTitle));
        assertEquals("Come back soon", text(locked, R.id.lockedSubText));
        assertEquals(locked.getString(R.string.close), text(locked, R.id.lockedButton));
        locked.findViewById(R.id.lockedButton).performClick();
        // The button now reads close, starts nothing and finishes the screen.
        assertNull(shadowOf(locked).getNextStartedActivity());
        assertTrue(locked.isFinishing());
    }
}
