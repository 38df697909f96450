/*
 * Robolectric tests that drive the app's push entry points directly (the Firebase messaging
 * service, the two alarm receivers and the token service) and check what lands in the shadow
 * NotificationManager or reaches the test GameServer. Each test gets a fresh server whose config
 * URL the SessionManager is pointed at, and SignedIn.end stops the session and the server
 * afterwards. Notifications are looked up by id: 617 for pushes and tournament reminders, 0 for
 * the daily bonus. A tap is simulated by reading the intent saved behind a notification's
 * PendingIntent rather than sending it.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;

import in.ludo.ninja.service.MyFirebaseMessagingService;
import in.ludo.ninja.service.firebaseinstanceservices;
import in.ludo.ninja.utils.AlarmReceiver;
import in.ludo.ninja.utils.NotifyUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.server.GameServer;
import unnamed.SessionManager;

/** Push messages, reminders and the push token: what the user sees in the notification shade. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    public GameServer server;
    /**
     * JUnit builds a new instance for each test, so these are read again for every test.
     */
    public Context app = RuntimeEnvironment.getApplication();
    public NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void setUp() throws Exception {
        // Port 0 for both lets the server pick free ports; it must be started before configUrl is
        // read.
        server = new GameServer(0, 0);
        server.start();
        // Only the config lookup is pointed here; nothing signs in, except newTokenReachesServer,
        // which does it itself.
        SessionManager.ServerUrls.chooseServerUrl = server.configUrl();
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    public static String text(Notification n, String key) {
        // String.valueOf turns a missing extra into the text "null" instead of throwing, so a
        // missing title fails assertEquals with a readable value.
        return String.valueOf(n.extras.getCharSequence(key));
    }

    /** A data push shows its title and body; tapping it opens the splash, which hands the target on to login. */
    @Test
    public void pushShowsNotificationThatOpensSplashWithItsTarget() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The type travels as the string "1" but is read back as an int extra of 1, while ltid
        // "77" is expected later inside the JSON that login receives.
        service.onMessageReceived(new RemoteMessage.Builder("sender").addData("title", "Big win")
                .addData("body", "Your tournament starts").addData("type", "1").addData("ltid", "77").build());

        Notification shown = shadowOf(notifications).getNotification(617);
        assertEquals("Big win", text(shown, Notification.EXTRA_TITLE));
        assertEquals("Your tournament starts", text(shown, Notification.EXTRA_TEXT));
        // getSavedIntent gives the intent the PendingIntent wraps, so the tap is checked without
        // launching anything.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(Activity_splash.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("type", 0));

        Activity splash = Robolectric.buildActivity(Activity_splash.class, tap).setup().get();
        // Advances the main looper by 5 s so work the splash posts with a delay runs before its
        // started activity is read.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Intent login = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity_Login.class.getName(), login.getComponent().getClassName());
        // A substring check on the raw JSON, so the key order and any other fields in it do not
        // matter.
        assertTrue(login.getStringExtra("notification").contains("\"ltid\":\"77\""));
    }

    /** CleverTap's own pushes are left to CleverTap; a push with no usable type shows nothing. */
    @Test
    public void cleverTapAndBrokenPushesPostNoNotification() {
        // renderedNotifications is static and outlives each test, so it is cleared here so that
        // the count of 1 below counts only this push.
        CleverTapAPI.renderedNotifications.clear();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("ct").addData("wzrk_pn", "true").addData("nm", "Hi").build());
        assertEquals(1, CleverTapAPI.renderedNotifications.size());
        assertEquals("UsingCleverTap", CleverTapAPI.renderedNotifications.get(0).getString("notification"));

        // This push has a title and a body but no type; size 0 also shows that the CleverTap push
        // above posted nothing to the shade.
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("title", "T").addData("body", "B").build());
        assertEquals(0, shadowOf(notifications).size());
    }

    /** The tournament alarm and the daily-bonus alarm show their reminders. */
    @Test
    public void alarmsShowTheirReminders() {
        // The ltid "42" is expected to come back unchanged as a string extra on the reminder's tap
        // intent.
        new AlarmReceiver().onReceive(app, new Intent().putExtra("ltid", "42"));
        Notification tournament = shadowOf(notifications).getNotification(617);
        assertEquals("Tournament you registered for is about to start", text(tournament, Notification.EXTRA_TITLE));
        assertEquals("42", shadowOf(tournament.contentIntent).getSavedIntent().getStringExtra("ltid"));

        new NotifyUser().onReceive(app, new Intent());
        // Id 0 differs from the tournament's 617, so both notifications stay in the shade side by
        // side.
        Notification bonus = shadowOf(notifications).getNotification(0);
        assertEquals("Your Daily bonus is Ready. Collect now!", text(bonus, Notification.EXTRA_TEXT));
        assertEquals(Activity_splash.class.getName(),
                shadowOf(bonus.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A new push token reaches the server. */
    @Test
    public void newTokenReachesServer() throws Exception {
        SignedIn.signIn(server, Robolectric.buildActivity(Activity.class).setup().get(), "9876500011");
        Robolectric.setupService(firebaseinstanceservices.class).onNewToken("tok-123");
        // await polls for up to 8 s while running the main looper, and the server log is searched
        // for a /misc/fcmToken request whose payload carries the token.
        assertTrue(SignedIn.await(() -> server.log().stream()
                .anyMatch(r -> r.name().endsWith("/misc/fcmToken") && r.payload().contains("tok-123"))));
    }
}
