/*
 * Robolectric tests of a signed-in session: the unread count and banners the server sends after
 * login, and how confirming the exit dialog affects the socket. Each test signs PHONE in on a
 * fresh server through SignedIn.start, and SignedIn.end disconnects and stops it.
 */
package in.ludo.ninja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.GameServer;
import unnamed.ConnectionManager;
import unnamed.SessionManager;

/** What the server sends of itself after a login (unread count, banners), and leaving the app. */
@RunWith(RobolectricTestRunner.class)
public class SessionEventsTest {

    static final String PHONE = "9123400061";
    GameServer server;

    @Before
    public void setUp() throws Exception {
        server = SignedIn.start(PHONE);
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
    }

    @Test
    public void homeShowsTheUnreadCountFromLoginAndTheServersBanners() throws Exception {
        // The signup bonus note is unread; the count comes with the login.
        assertTrue(SignedIn.await(() -> SessionManager.getInstance().unreadCount == 1));
        // Home opens only after the count has arrived, so the count checked above does not depend
        // on the dashboard.
        Dashboard home = SignedIn.openHome().get();
        // The adapter is null until the banners arrive, so it is checked before the server's 3
        // banners are counted.
        assertTrue(SignedIn.await(() -> home.bannerPager.getAdapter() != null && home.bannerPager.getAdapter().getItemCount() == 3));
    }

    @Test
    public void leavingTheAppDoesNotReconnectTheSocket() throws Exception {
        Dashboard home = SignedIn.openHome().get();
        // The connection is taken before leaving so that it can still be checked after the
        // dashboard finishes.
        ConnectionManager connection = SessionManager.getInstance().connectionManager;
        // Back shows a confirmation dialog, and its positive button confirms leaving.
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(SignedIn.await(home::isFinishing));
        assertTrue(SignedIn.await(() -> !connection.isSocketConnected()));
        for (int i = 0; i < 30; i++) { // the disconnect's listener runs meanwhile
            // 30 rounds of idling and sleeping give about 1.5 s, so both main-looper posts and
            // work on other threads can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // A null timer means no reconnect was scheduled after the disconnect.
        assertNull(connection.reconnectTimer);
        assertFalse(connection.isSocketConnected());
    }
}
