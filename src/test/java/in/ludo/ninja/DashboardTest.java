/*
 * Drives the home screen and the screens it opens under Robolectric against a GameServer running
 * in the same JVM, checking both what each screen shows and what the server records. Each test
 * starts a fresh server and signs one phone number in through SignedIn; teardown ends that
 * session. openDashboard opens the home screen with the same extras the login screen sends, then
 * blocks until two balance callbacks reach the EventBus, so assertions see settled values. tap and
 * started share Robolectric's single list of started activities: tap drains it before clicking,
 * and started consumes entries until the wanted screen appears, dropping any others.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import standin.server.GameServer;
import unnamed.BalanceListener;
import unnamed.EventBus;
import unnamed.RoomState;
import unnamed.SessionManager;
import unnamed.TournamentRegistry;
import unnamed.UpdateInfo;

/** The home screen and what it leads to: walkthrough, nudges, referral, rules, settings. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Every test signs in with this number; setUser and the server lookups find the same user
     * through it.
     */
    static final String PHONE = "9123456780";
    GameServer server;

    @Before
    public void setUp() throws Exception {
        server = new GameServer(0, 0);
        server.start();
        // These TournamentRegistry fields are static and outlive a test, so they are reset before
        // sign-in; homeOpensAPendingNudgeOnlyOnce sets nudgesPending to true and could otherwise
        // hand that on to the next test.
        TournamentRegistry.updateInfo = new UpdateInfo();
        TournamentRegistry.nudgesPending = false;
        // A plain Activity is passed to SignedIn.signIn, so setUp starts none of the app's own
        // screens.
        SignedIn.signIn(server, Robolectric.buildActivity(Activity.class).setup().get(), PHONE);
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    /** Sets a field of the stand-in's user (it only ever grants bonus coins, and never changes its T&C). */
    void setUser(String name, Object value) throws Exception {
        // Reaches the server's private state.users map by reflection. The map is keyed by uid, so
        // the phone number is first resolved to its uid through server.user. The change goes
        // straight into the record with nothing sent to the app, so tests make it before opening
        // the screen that reads it.
        Map<?, ?> users = (Map<?, ?>) field(field(server, "state"), "users");
        field(users.get(server.user(PHONE).get("uid").getAsString()), name, value);
    }

    /**
     * Reads a field by name, or first writes value[0] into it when a value is given.
     * getDeclaredField looks only at the object's own runtime class, not its superclasses, and
     * throws NoSuchFieldException if the name is absent there. The returned value is the field's
     * content after any write.
     */
    static Object field(Object o, String name, Object... value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        if (value.length > 0) f.set(o, value[0]);
        return f.get(o);
    }

    /**
     * Runs the full create, start and resume setup, so the screen's views are in place when this
     * returns.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Rebuilds the extras the login screen hands on: the SignUp flag and the signed-in user's data
     * as SessionManager holds it. The walkthrough test compares the home screen's data extra
     * against this.
     */
    static Intent loginReply() {
        return new Intent().putExtra("SignUp", true).putExtra("data", SessionManager.getInstance().userStore.userData);
    }

    /**
     * Balance callbacks counted since openDashboard last reset it.
     */
    int details;
    /**
     * Kept in a strong field because the EventBus receives only counterRef; without this field the
     * lambda could be garbage-collected and the count would stop.
     */
    final BalanceListener counter = () -> details++;
    final WeakReference<BalanceListener> counterRef = new WeakReference<>(counter);

    /** Opens the home screen as the login screen does; waits for both user-details replies it asks for. */
    Dashboard openDashboard() throws Exception {
        // Reset before registering, so the wait below counts only this screen's replies; a second
        // openDashboard in the same test again waits for 2, counting up from 0.
        details = 0;
        EventBus.getInstance().register(counterRef);
        Dashboard home = open(Dashboard.class, loginReply());
        assertTrue(SignedIn.await(() -> details == 2));
        return home;
    }

    /** Forgets the screens started so far (one list for all activities; the login starts a home screen). */
    static void drain(Activity screen) {
        // Each call removes one started intent; the loop ends once the list is empty.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // dropped
        }
    }

    /** Taps a view a second after the last tap (the home screen ignores faster ones); returns the screen opened. */
    static Intent tap(Activity screen, int id, Class<?> expected) throws Exception {
        // Advances the paused main looper's clock by a second so the home screen's tap throttle
        // has passed. drain then drops earlier starts, so the intent returned belongs to this tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drain(screen);
        screen.findViewById(id).performClick();
        return started(screen, expected);
    }

    /** Waits until the given screen is started and returns its intent. */
    static Intent started(Activity from, Class<?> screen) throws Exception {
        // A one-slot array, because the lambda can assign only to an effectively final local.
        Intent[] found = {null};
        assertTrue(SignedIn.await(() -> {
            // Consumes intents until one names the wanted class, and stops once it is found.
            // Implicit intents (those with no component) and other screens are dropped.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void homeShowsNameTotalBalanceTickerAndNotificationCount() throws Exception {
        // Written into the server record before the screen opens, so the balance the screen
        // fetches includes these values.
        setUser("actual", 7L);
        setUser("added", 20L);
        Dashboard home = openDashboard();
        // actual + added + bonus (50 for signing up)
        assertEquals("77", text(home, R.id.coins_btn));
        String name = server.user(PHONE).get("name").getAsString();
        assertEquals(name, text(home, R.id.txt_name));
        assertTrue(SignedIn.await(() -> text(home, R.id.ticker_text).startsWith("Hi " + name + "!")));
        assertTrue(SignedIn.await(() -> text(home, R.id.txt_notification_count).equals("1"))); // the signup note, counted at login
        JsonObject note = JsonParser.parseString("{\"data\": {\"s\": \"system\"}}").getAsJsonObject();
        // A notification pushed for this uid raises the shown count from 1 to 2 without reopening
        // the screen.
        server.push(server.user(PHONE).get("uid").getAsString(), "NNTF", note);
        assertTrue(SignedIn.await(() -> text(home, R.id.txt_notification_count).equals("2")));
    }

    @Test
    public void anInterruptedPermissionRequestLeavesHomeRunning() throws Exception {
        Dashboard home = openDashboard();
        // An interrupted request is answered with empty arrays.
        home.onRequestPermissionsResult(home.permissionRequestCode, new String[0], new int[0]);
        assertFalse(home.isFinishing());
    }

    @Test
    public void homeButtonsOpenTheirScreens() throws Exception {
        Dashboard home = openDashboard();
        // Each default passed to getBooleanExtra is the opposite of the value expected, so an
        // extra that was never set fails the check instead of passing on the default.
        assertTrue(tap(home, R.id.play_online_btn, ActivityTournamentLobby.class).getBooleanExtra("isLudoMode", false));
        assertEquals("dashboard_screen", tap(home, R.id.coins_btn, WalletActivity.class).getStringExtra("initiated_from"));
        tap(home, R.id.settings_button, Activity_Dashboard_Setting.class);
        assertFalse(tap(home, R.id.btnClassicLudo, Activity_HowToPlay.class).getBooleanExtra("isTimeBasedLudo", true));
        assertTrue(tap(home, R.id.btnTimeBasedLudo, Activity_HowToPlay.class).getBooleanExtra("isTimeBasedLudo", false));
        // These two open with the server's answer (MP, NRD).
        String uid = server.user(PHONE).get("uid").getAsString();
        assertTrue(tap(home, R.id.profile_image, ProfileActivity.class).getStringExtra("data").contains(uid));
        // The notification list arrives as a data string and must hold the sign-up note that the
        // home test counts.
        assertTrue(tap(home, R.id.new_game_button, Activity_Notifications.class).getStringExtra("data").contains("Welcome bonus"));
    }

    @Test
    public void updatedTermsAreAcceptedOnce() throws Exception {
        // An unaccepted T&C makes the home screen show tncDialog when it opens; the test taps its
        // positive button directly.
        setUser("tncAccepted", false);
        Dashboard home = openDashboard();
        home.tncDialog.positiveButton.performClick();
        // The server clears its flag only once the acceptance reaches it. The dialog check then
        // waits until no RoomState dialog is left showing.
        assertTrue(SignedIn.await(() -> !server.user(PHONE).get("tncUpdatedSinceLastAcceptance").getAsBoolean()));
        assertTrue(SignedIn.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof RoomState && d.isShowing())));
    }

    @Test
    public void homeOpensAPendingNudgeOnlyOnce() throws Exception {
        TournamentRegistry.nudgesPending = true;
        Dashboard home = openDashboard();
        // The first home screen opens the pending nudge without a tap. Its JSON extra must carry
        // the WELCOME code, and the nudge screen built from that intent shows the call-to-action
        // text.
        Intent nudge = started(home, ActivityNudgeEvent.class);
        assertTrue(nudge.getStringExtra("nudge").contains("\"code\":\"WELCOME\""));
        assertEquals("Play now", text(open(ActivityNudgeEvent.class, nudge), R.id.tv_cta));

        // The flag is pending again, but the nudge was already shown: the second home screen
        // clears the flag and starts nothing. drain first empties the shared list, so the
        // assertNull below sees only what the new screen starts.
        TournamentRegistry.nudgesPending = true;
        drain(home);
        Dashboard again = openDashboard();
        assertTrue(SignedIn.await(() -> !TournamentRegistry.nudgesPending));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void nudgeByCodeLeadsToItsScreenOrCloses() throws Exception {
        // Opened with only a code, the call-to-action text appears later, hence the wait.
        ActivityNudgeEvent nudge = open(ActivityNudgeEvent.class, new Intent().putExtra("paramCode", "WELCOME"));
        assertTrue(SignedIn.await(() -> text(nudge, R.id.tv_cta).equals("Play now")));
        assertEquals(View.INVISIBLE, nudge.findViewById(R.id.buttonNext).getVisibility());
        // The call-to-action leads to the tournament lobby; the close button then finishes the
        // screen.
        tap(nudge, R.id.tv_cta, ActivityTournamentLobby.class);
        nudge.findViewById(R.id.button_close).performClick();
        assertTrue(nudge.isFinishing());
    }

    @Test
    public void walkthroughIsDoneOnItsLastPageAndTellsTheServer() throws Exception {
        ActivityWalkThrough walk = open(ActivityWalkThrough.class, loginReply());
        // On pages 1 to 5 done stays unclickable while next is tapped five times, which reaches
        // the sixth and last page.
        for (int page = 1; page < 6; page++) {
            assertFalse(walk.findViewById(R.id.done_btn).isClickable());
            walk.findViewById(R.id.next_btn).performClick();
        }
        assertTrue(walk.findViewById(R.id.done_btn).isClickable());
        Intent home = tap(walk, R.id.done_btn, Dashboard.class);
        // The home screen gets the same data extra the walkthrough was opened with.
        assertEquals(loginReply().getStringExtra("data"), home.getStringExtra("data"));
        assertTrue(walk.isFinishing());
        assertTrue(SignedIn.await(() -> server.user(PHONE).get("walkthroughCompleted").getAsBoolean()));
    }

    @Test
    public void referralShowsAndSharesTheUsersCodeAndPolicy() throws Exception {
        ActivityReferral referral = open(ActivityReferral.class, new Intent());
        // The code is read from the server's record. The policy text arrives later and must begin
        // with that code.
        String code = server.user(PHONE).get("referralCode").getAsString();
        assertEquals(code, text(referral, R.id.referral_code));
        assertTrue(SignedIn.await(() -> text(referral, R.id.referral_policy).startsWith("Share your code " + code)));
        referral.findViewById(R.id.referral_share).performClick();
        // Share opens a chooser; its Intent.EXTRA_INTENT holds the inner send intent, whose text
        // must carry the code.
        Intent share = shadowOf(referral).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }

    @Test
    public void howToPlayShowsTheRulesOfTheChosenModeAndTheVideo() {
        Activity_HowToPlay how = open(Activity_HowToPlay.class, new Intent().putExtra("isTimeBasedLudo", true));
        // Opened in time-based mode; tapping the classic control swaps the rules text in place,
        // without starting a new screen.
        assertEquals(how.getString(R.string.how_to_play_rules_time_based), text(how, R.id.how_to_play_rules));
        how.findViewById(R.id.how_to_play_classic).performClick();
        assertEquals(how.getString(R.string.how_to_play_rules_classic), text(how, R.id.how_to_play_rules));
        how.findViewById(R.id.how_to_play_video).performClick();
        // The video opens as a URL under the server's base URL.
        assertEquals(server.baseUrl() + "/static/howToPlayVideoUrl.html", shadowOf(how).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutFromSettingsReturnsToLoginAndClearsTheSession() throws Exception {
        // Read before logging out, because logout clears it and the final push needs this uid.
        String uid = PreferenceManagerApp.getSavedUserId();
        Activity_Dashboard_Setting settings = open(Activity_Dashboard_Setting.class, new Intent());
        tap(settings, R.id.setting_more_options, SettingsMoreOptionsActivity.class);
        SettingsMoreOptionsActivity more = open(SettingsMoreOptionsActivity.class, new Intent());
        // Taps the more-options entry that SettingsTest.tap selects by position, then confirms the
        // alert that follows; the login screen is expected next.
        SettingsTest.tap(more, 4);
        SettingsTest.press(android.app.AlertDialog.BUTTON_POSITIVE);
        started(more, Activity_Login.class);
        assertTrue(more.isFinishing());
        assertFalse(PreferenceManagerApp.isLoggedIn());
        // Concatenated so one check covers all three: the result is empty only if login type, user
        // id and access token each convert to an empty string.
        assertEquals("", PreferenceManagerApp.getLoginType() + PreferenceManagerApp.getSavedUserId() + PreferenceManagerApp.getLastAccessToken());
        assertNull(SessionManager.getInstance().userStore.userData);
        // The socket is closed: the server has no session left to push to.
        assertTrue(SignedIn.await(() -> server.push(uid, "hb", new JsonObject()) == 0));
    }
}
