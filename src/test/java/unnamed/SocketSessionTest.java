package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import in.ludo.ninja.SignedIn;
import in.ludo.ninja.utils.PreferenceManagerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import standin.server.GameServer;

/** The config fetch, the heartbeat and the disconnect window, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SocketSessionTest {

    public GameServer server;
    public ConnectionManager connection;
    public PreferenceManagerApp app;

    @Before
    public void setUp() throws Exception {
        server = new GameServer(0, 0);
        server.start();
        app = (PreferenceManagerApp) RuntimeEnvironment.getApplication();
        connection = SessionManager.getInstance().connectionManager;
        connection.context = app;
        connection.activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        SignedIn.end(server);
        TournamentRegistry.filters = null;
        GoogleSignIn.setConfiguredAccount(null);
    }

    public void fetchConfig() throws InterruptedException {
        SessionManager.ServerUrls.chooseServerUrl = server.configUrl();
        connection.startConfigFetch(false);
        assertTrue(SignedIn.await(() -> !AppConfig.getInstance().getSocketUrl().isEmpty()));
    }

    @Test
    public void configFetchAppliesItsSectionsAndRetriesUntilTheServerAnswers() throws Exception {
        app.socketService = null;
        SessionManager.ServerUrls.chooseServerUrl = "http://127.0.0.1:" + closedPort() + "/chooseServer";
        connection.startConfigFetch(false);
        Thread.sleep(500);
        assertNull(app.socketService);

        // The retry a second later reads the URL again and finds the server; the saved config
        // (socket URL) comes last.
        SessionManager.ServerUrls.chooseServerUrl = server.configUrl();
        assertTrue(SignedIn.await(() -> !AppConfig.getInstance().getSocketUrl().isEmpty()));
        assertNotNull(app.paymentManager);
        assertNotNull(TournamentRegistry.filters);
        assertEquals(2, app.socketService.hbFailureCounter);
        assertEquals(server.socketUrl(), AppConfig.getInstance().getSocketUrl());
        assertEquals(server.baseUrl(), AppConfig.getInstance().baseUrl);
    }

    @Test
    public void unansweredHeartbeatsDropTheSocketAtTheThreshold() throws Exception {
        fetchConfig();
        connection.connectSocket("");
        assertTrue(SignedIn.await(() -> connection.isSocketConnected() && ConnectionManager.hbHandler != null));

        connection.hbMissed = 1;
        connection.hbRunnable.run();
        assertTrue(connection.isSocketConnected());
        // The server's "hb" reply clears the count.
        assertTrue(SignedIn.await(() -> connection.hbMissed == 0));

        connection.hbMissed = 2;
        connection.hbRunnable.run();
        // The client closes on its own event thread, and the heartbeat stops with it.
        assertTrue(SignedIn.await(() -> !connection.isSocketConnected()));
        assertFalse(ConnectionManager.hbHandler.hasCallbacks(connection.hbRunnable));
    }

    @Test
    public void disconnectsInsideTheWindowAreCountedUntilTheThreshold() throws Exception {
        fetchConfig();
        for (int expected : new int[]{1, 2, 0}) {
            connection.connectSocket("");
            assertTrue(SignedIn.await(connection::isSocketConnected));
            connection.disconnectSocket();
            assertTrue(SignedIn.await(() -> connection.disconnectCount == expected));
        }
        // Past the threshold the count starts over from a new window.
        assertEquals(0, connection.disconnectWindowStart);

        app.socketService.disconnectionWindowThreshold = 0;
        connection.connectSocket("");
        assertTrue(SignedIn.await(connection::isSocketConnected));
        connection.disconnectSocket();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, connection.disconnectCount);
    }

    @Test
    public void aReconnectWhileOneIsConnectingOpensNoSecondSocket() throws Exception {
        SignedIn.signIn(server, connection.activity, "9876500031");
        connection.disconnectSocket();
        // Waits for the drop's disconnect event without running the main looper, so the reconnect
        // that the drop schedules starts only after the two asks.
        for (int step = 0; step < 160 && connection.disconnectCount == 0; step++) {
            Thread.sleep(50);
        }
        long before = connects();
        // The network-change job and the reconnect timer both ask while the first attempt is under way.
        connection.reconnectIfNeeded();
        connection.reconnectIfNeeded();
        assertTrue(SignedIn.await(() -> connection.isSocketConnected() && !connection.socket.isSpPending()));
        Thread.sleep(500);
        assertEquals(before + 1, connects());
        assertTrue(connection.isSocketConnected());
    }

    @Test
    public void aConnectThatFailsToStartLeavesTheNextReconnectFree() throws Exception {
        SignedIn.signIn(server, connection.activity, "9876500032");
        AppConfig.getInstance().socketUrl = "";
        connection.disconnectSocket();
        for (int step = 0; step < 160 && connection.disconnectCount == 0; step++) {
            Thread.sleep(50);
        }
        // With no socket URL, building the client throws.
        connection.reconnectIfNeeded();
        long before = connects();
        // The network callback's path when the URL is missing: the first-time config fetch connects.
        connection.startConfigFetch(true);
        assertTrue(SignedIn.await(() -> connection.isSocketConnected() && !connection.socket.isSpPending()));
        Thread.sleep(500);
        assertEquals(before + 1, connects());
    }

    @Test
    public void aGoogleReSignInThatFindsNoNetworkLeavesItsRetryToTheReconnectLoop() throws Exception {
        SignedIn.signIn(server, connection.activity, "9876500033");
        PreferenceManagerApp.setLoginType("google");
        GoogleSignIn.setConfiguredAccount(new GoogleSignInAccount("g-33", "g-token-33", "g33@mail.in", "Asha", null));
        connection.disconnectSocket();
        for (int step = 0; step < 160 && connection.disconnectCount == 0; step++) {
            Thread.sleep(50);
        }
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Status 7 (no network) used to call the sign-in again at once, for as long as it came back.
        connection.reconnectIfNeeded();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNotNull(connection.reconnectTimer);
    }

    long connects() {
        return server.socketEvents().stream().filter(r -> r.name().equals("connect")).count();
    }

    public static int closedPort() throws Exception {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
