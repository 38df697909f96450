/*
 * Robolectric tests that replay problems a new user hit, each run against a fresh GameServer.
 * setUp clears the SessionManager and AppConfig singletons, starts the server and points the app's
 * server choice at it. tearDown drops any configured Google account and ends the server with
 * SignedIn.end. Tests that need a session call signIn first. The two Google login tests instead
 * drive the login screen through LoginFlowTest, which shares this server. fetches counts the
 * tournament-detail requests the server received, which shows how many retries went out.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.messaging.RemoteMessage;

import in.ludo.ninja.service.MyFirebaseMessagingService;
import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.server.GameServer;
import unnamed.AppConfig;
import unnamed.SessionManager;

/** Slips a new user ran into: a tournament that can't be joined, a wrong nudge code, a Google account without photo, repeated pushes. */
@RunWith(RobolectricTestRunner.class)
public class SlipsTest {

    /**
     * The server each test talks to, replaced in every setUp.
     */
    GameServer server;

    @Before
    public void setUp() throws Exception {
        // Both singletons are cleared so the app builds them again against this test's server
        // rather than keeping ones from an earlier test.
        SessionManager.instance = null;
        AppConfig.instance = null;
        server = new GameServer(0, 0);
        server.start();
        // Set after start, since configUrl comes from the running server.
        SessionManager.ServerUrls.chooseServerUrl = server.configUrl();
    }

    @After
    public void tearDown() {
        // Clearing the configured account keeps one test's Google login from leaking into the
        // next.
        GoogleSignIn.setConfiguredAccount(null);
        SignedIn.end(server);
    }

    /**
     * Signs a fixed phone number in from a bare Activity that has been through setup.
     */
    void signIn() throws Exception {
        SignedIn.signIn(server, Robolectric.buildActivity(Activity.class).setup().get(), "9876500077");
    }

    long fetches(long ltid) {
        // Counts only entries that came in to the server (via ends in "-in") whose payload holds
        // the given ltid as a JSON number and whose name is either of the two tournament-fetch
        // names.
        return server.log().stream().filter(r -> r.via().endsWith("-in") && r.payload().contains("\"ltid\":" + ltid)
                && (r.name().equals("GET_TOURNAMENT") || r.name().endsWith("getTournamentDetails"))).count();
    }

    @Test
    public void tournamentThatCantBeJoinedShowsTheRefundAfterItsLastRetry() throws Exception {
        signIn();
        // The getTournamentDetails extra makes the screen fetch tournament 1001 on start, as the
        // wait on fetches below shows.
        ActivityController<ActivityCountdownAndLobby> controller = Robolectric.buildActivity(ActivityCountdownAndLobby.class,
                new Intent().putExtra("getTournamentDetails", true).putExtra("ltid", 1001L));
        ActivityCountdownAndLobby screen = controller.get();
        // Two of the three retries already spent; the one left runs 6 s after the first reply.
        screen.retriesLeft = 1;
        // retriesLeft is set before setup, so the first reply already sees only one retry left.
        controller.setup();
        // Two fetches means the first request and its single retry both went out, and a non-null
        // delayHandler means the delayed step is pending.
        assertTrue(SignedIn.await(() -> fetches(1001) == 2 && screen.delayHandler != null));
        // The refund shows 20 s later; time moves in steps so the heartbeat replies keep the socket up.
        for (int step = 0; step < 42; step++) {
            // 42 steps of 500 ms move the main looper 21 s, just past the 20 s delay, and each
            // real 50 ms sleep lets replies arrive from the server's threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // LobbyTest.started gives the intent that opened the tournament lobby.
        Intent lobby = LobbyTest.started(ActivityTournamentLobby.class);
        assertTrue(lobby.getBooleanExtra("showRefundDialog", false));
        assertEquals(screen.getString(R.string.error_joining_tournament), lobby.getStringExtra("msg"));
        // The countdown screen must close itself once it hands over to the lobby.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aJoinableTournamentInAnUnlistedStateShowsTheRefundAfterItsLastRetry() throws Exception {
        signIn();
        ActivityCountdownAndLobby screen = Robolectric.buildActivity(ActivityCountdownAndLobby.class,
                new Intent().putExtra("countdownOffset", 600).putExtra("ltid", 1001L)).setup().get();
        screen.retriesLeft = 0; // the reply to the last retry
        // A start time 5 s in the past, joinable true and registrationStatus TABLE_LEFT make a
        // combination the screen has no listed case for, and it must still end as a failed join.
        JSONObject tournament = new JSONObject().put("ltid", 1001).put("startTime", System.currentTimeMillis() - 5000)
                .put("joinable", true).put("registrationStatus", "TABLE_LEFT");
        // The reply goes straight to the handler on the test thread, so it is handled
        // synchronously before the asserts.
        screen.messageHandler.dispatchMessage(Message.obtain(screen.messageHandler, 2715,
                new JSONObject().put("success", true).put("tournament", tournament).toString()));
        // With no retries left, no new retry timer is set and the delayed refund is scheduled
        // instead.
        assertNull(screen.retryTimer);
        assertNotNull(screen.delayHandler);
    }

    @Test
    public void unknownNudgeCodeClosesTheScreen() throws Exception {
        signIn();
        // NO_SUCH is a code the server does not know, so the screen should close rather than stay
        // open empty.
        ActivityNudgeEvent nudge = Robolectric.buildActivity(ActivityNudgeEvent.class, new Intent().putExtra("paramCode", "NO_SUCH")).setup().get();
        assertTrue(SignedIn.await(nudge::isFinishing));
    }

    @Test
    public void googleAccountWithoutPhotoLogsIn() throws Exception {
        // LoginFlowTest is reused only for openLogin, after its server field is pointed at this
        // test's server.
        LoginFlowTest flow = new LoginFlowTest();
        flow.server = server;
        Activity_Login login = flow.openLogin().get();
        // The final null argument is the missing photo this test is about.
        GoogleSignIn.setConfiguredAccount(new GoogleSignInAccount("g-77", "g-token-77", "nophoto@mail.in", "Asha", null));
        // Idling one second lets the login screen accept the tap that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.google_login).performClick();
        // The click starts the sign-in chooser for a result, and answering RESULT_OK with an empty
        // intent hands back the configured account.
        ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertTrue(SignedIn.await(() -> PreferenceManagerApp.isLoggedIn() && PreferenceManagerApp.getLoginType().equals("google")));
        // The server's record, found by the saved user id, must hold the account's email.
        assertEquals("nophoto@mail.in", server.user(PreferenceManagerApp.getSavedUserId()).get("email").getAsString());
    }

    @Test
    public void aGoogleNameWithAnAmpersandReachesTheServerWhole() throws Exception {
        LoginFlowTest flow = new LoginFlowTest();
        flow.server = server;
        Activity_Login login = flow.openLogin().get();
        // The ampersand in the display name must survive the request encoding and reach the server
        // unsplit.
        GoogleSignIn.setConfiguredAccount(new GoogleSignInAccount("g-78", "g-token-78", "pair@mail.in", "Asha & Ravi", null));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.google_login).performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(login).getNextStartedActivityForResult();
        shadowOf(login).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertTrue(SignedIn.await(PreferenceManagerApp::isLoggedIn));
        assertEquals("Asha & Ravi", server.user(PreferenceManagerApp.getSavedUserId()).get("name").getAsString());
    }

    @Test
    public void eachPushOpensItsOwnTarget() {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Two pushes of type 1 are posted in turn, differing only in ltid and body.
        for (String ltid : new String[] {"77", "78"}) {
            service.onMessageReceived(new RemoteMessage.Builder("sender").addData("title", "Starts soon")
                    .addData("body", "Tournament " + ltid).addData("type", "1").addData("ltid", ltid).build());
        }
        // The notification under id 617 must be the second push's, and its tap intent must carry
        // ltid 78, not the first push's 77.
        Intent tap = shadowOf(shadowOf(notifications).getNotification(617).contentIntent).getSavedIntent();
        assertTrue(tap.getStringExtra("notification").contains("\"ltid\":\"78\""));
    }
}
