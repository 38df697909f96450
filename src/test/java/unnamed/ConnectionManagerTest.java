/*
 * Feeds raw JSON replies straight into the shared ConnectionManager and records which message
 * codes reach the screens' handlers, covering routing by the "en" field, the login reply and the
 * forced logout. setUp points the singleton's connection at the test application and installs one
 * capturing Handler as the event handler, and single tests also install it as the login or
 * dashboard handler, so every screen's messages land in the same list. tearDown clears the static
 * handlers and the SessionManager instance so no state carries into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import in.ludo.ninja.Activity_Login;
import in.ludo.ninja.Dashboard;
import in.ludo.ninja.utils.PreferenceManagerApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** How ConnectionManager routes server replies, takes a login reply and logs out. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

    public final List<Message> received = new ArrayList<>();
    public final Handler capture = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain copies the message because the looper recycles the original after
            // handleMessage returns; keeping msg itself would leave stale what and obj values.
            received.add(Message.obtain(msg));
        }
    };
    public ConnectionManager connection;

    @Before
    public void setUp() {
        connection = SessionManager.getInstance().connectionManager;
        connection.context = RuntimeEnvironment.getApplication();
        ConnectionManager.setEventHandler(capture);
    }

    @After
    public void tearDown() {
        ConnectionManager.setEventHandler(null);
        Activity_Login.loginHandler = null;
        Dashboard.messageHandler = null;
        SessionManager.instance = null;
    }

    /**
     * Runs one reply through handleMessage, drains the main looper so anything posted to the
     * capture handler is delivered, and returns the what codes in arrival order.
     */
    public List<Integer> deliver(String reply) {
        received.clear();
        connection.handleMessage(reply);
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> codes = new ArrayList<>();
        for (Message m : received) {
            codes.add(m.what);
        }
        return codes;
    }

    @Test
    public void repliesReachTheScreenUnderTheirEventCode() {
        String[][] routes = {{"LIST_TOURNAMENTS", "2713"}, {"GET_COINS_INFO", "2603"}, {"MP", "1004"},
                {"REQUEST_OTP", "2724"}, {"GET_HELPDESK_TICKET", "2748"}, {"TICKER", "2721"}};
        for (String[] route : routes) {
            String reply = "{\"en\":\"" + route[0] + "\",\"success\":true}";
            assertEquals(route[0], List.of(Integer.valueOf(route[1])), deliver(reply));
            // The raw reply string itself is the message object, not a parsed form.
            assertEquals(reply, received.get(0).obj);
        }
        // An NRC reply is routed under 1052 and also stores data.ct, here 3, as the unread count;
        // an unknown event name, or a reply with no en, posts nothing.
        assertEquals(List.of(1052), deliver("{\"en\":\"NRC\",\"data\":{\"ct\":3}}"));
        assertEquals(3, SessionManager.getInstance().unreadCount);
        assertEquals(List.of(), deliver("{\"en\":\"NO_SUCH_EVENT\"}"));
        assertEquals(List.of(), deliver("{\"success\":true}"));
    }

    @Test
    public void loginReplyIsStoredUnlessLoginFailed() {
        Activity_Login.loginHandler = capture;
        // Each of these codes counts as a failed login: the reply still reaches the login handler
        // as 1003, but the code is kept as lastErrorCode and no user data or id is saved.
        for (int failure : new int[]{1005, 257, 2005}) {
            List<Integer> codes = deliver("{\"en\":\"SP\",\"errorCode\":" + failure + ",\"msg\":\"no\",\"data\":{\"uid\":\"u9\",\"ult\":\"phone\"}}");
            assertTrue(codes.contains(1003));
            assertEquals(failure, SessionManager.getInstance().lastErrorCode);
            assertNull(SessionManager.getInstance().userStore.userData);
            assertEquals("", PreferenceManagerApp.getSavedUserId());
        }
        // Error code 0 is the success case: uid, login type and refresh token go to preferences
        // and the access token to the session.
        deliver("{\"en\":\"SP\",\"errorCode\":0,\"msg\":\"\",\"data\":{\"uid\":\"u1\",\"ult\":\"phone\",\"lastAccessToken\":\"t1\",\"refreshToken\":\"r1\"}}");
        assertEquals("u1", PreferenceManagerApp.getSavedUserId());
        assertEquals("phone", PreferenceManagerApp.getLoginType());
        assertEquals("r1", PreferenceManagerApp.getRefreshToken());
        assertEquals("t1", SessionManager.getInstance().accessToken);
    }

    @Test
    public void unauthenticatedReplyLogsTheUserOut() {
        Dashboard.messageHandler = capture;
        PreferenceManagerApp.setLoggedIn(true);
        PreferenceManagerApp.setUserId("u1");
        // Error code 0402 leaves the login flag alone; 0401 below, with the dashboard handler set,
        // logs out, clears the saved user id and starts the login activity.
        deliver("{\"en\":\"GET_COUPONS\",\"flag\":false,\"errorCode\":\"0402\"}");
        assertTrue(PreferenceManagerApp.isLoggedIn());

        deliver("{\"en\":\"GET_COUPONS\",\"flag\":false,\"errorCode\":\"0401\"}");
        assertFalse(PreferenceManagerApp.isLoggedIn());
        assertEquals("", PreferenceManagerApp.getSavedUserId());
        // No login screen alive: a new one is started.
        assertEquals(Activity_Login.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Only the login screen alive: nothing to log out of.
        Dashboard.messageHandler = null;
        Activity_Login.loginHandler = capture;
        PreferenceManagerApp.setLoggedIn(true);
        // With only the login handler set, this reply leaves the logged-in flag true.
        deliver("{\"en\":\"GET_COUPONS\",\"flag\":false,\"errorCode\":\"1005\"}");
        assertTrue(PreferenceManagerApp.isLoggedIn());
    }
}
