package in.ludo.ninja;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import in.ludo.ninja.utils.PreferenceManagerApp;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.server.GameServer;
import unnamed.ApiConfig;
import unnamed.ApiService;
import unnamed.AppConfig;
import unnamed.ConnectionManager;
import unnamed.RequestSender;
import unnamed.ServiceGenerator;
import unnamed.SessionManager;

/**
 * Test set-up shared by the screen tests: waiting while the main looper runs, and a user signed
 * in on the stand-in server through the app's own requests (config fetch, OTP, socket login).
 */
public final class SignedIn {

    /** Waits up to 8 s, in 50 ms steps that also run the main looper. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 160 && !condition.getAsBoolean(); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Starts a stand-in server on free ports and signs the phone number in to it. */
    public static GameServer start(String phone) throws Exception {
        GameServer server = new GameServer(0, 0);
        server.start();
        signIn(server, Robolectric.buildActivity(Activity.class).setup().get(), phone);
        return server;
    }

    /** Fetches the server's config, then signs the phone number in with the OTP it issues. */
    public static void signIn(GameServer server, Activity activity, String phone) throws Exception {
        SessionManager.ServerUrls.chooseServerUrl = server.configUrl();
        ConnectionManager connection = SessionManager.getInstance().connectionManager;
        connection.activity = activity;
        connection.context = activity;
        connection.startConfigFetch(false);
        assertTrue(await(() -> !AppConfig.getInstance().getSocketUrl().isEmpty()));
        useRestOfThisServer();
        // Stands in for the login screen's handler, which gets the OTP reply.
        ConnectionManager.setEventHandler(new Handler(Looper.getMainLooper()));

        RequestSender.send(new JSONObject().put("phoneNumber", phone), "REQUEST_SIGN_UP_OTP");
        assertTrue(await(() -> server.otpFor(phone) != null));
        RequestSender.send(new JSONObject().put("ult", "phone").put("signupPhoneNumber", phone)
                .put("otp", server.otpFor(phone)).put("newauth", true), "SP");
        assertTrue(await(() -> PreferenceManagerApp.getLoginType().equals("phone")));
        // What the login screen does with a successful login reply.
        PreferenceManagerApp.setLoggedIn(true);
    }

    /**
     * Points the REST client at the server of the config just fetched. The client keeps the base
     * URL it was first built with (a run of the app fetches the config once; each test's server has
     * a new port). On Android, Retrofit runs its callbacks on the main thread; so here too.
     */
    public static void useRestOfThisServer() {
        Handler main = new Handler(Looper.getMainLooper());
        ServiceGenerator.retrofit = ServiceGenerator.retrofitBuilder.baseUrl(ApiConfig.getBaseUrl())
                .callbackExecutor(main::post).build();
        ServiceGenerator.apiService = ServiceGenerator.retrofit.create(ApiService.class);
        ServiceGenerator.plainRetrofitBuilder.baseUrl(ApiConfig.getBaseUrl());
    }

    /**
     * Opens the home screen as a login does and waits for the user details it fetches. It fetches
     * them twice; the wait lasts until no REST call is left, so both replies are handled before
     * any later one.
     */
    public static ActivityController<Dashboard> openHome() throws InterruptedException {
        PreferenceManagerApp app = (PreferenceManagerApp) RuntimeEnvironment.getApplication();
        Object before = app.apiService;
        ActivityController<Dashboard> home = Robolectric.buildActivity(Dashboard.class, new Intent()
                .putExtra("SignUp", true).putExtra("data", SessionManager.getInstance().userStore.userData)).setup();
        assertTrue(await(() -> app.apiService != null && app.apiService != before
                && ServiceGenerator.dispatcher.runningCallsCount() + ServiceGenerator.dispatcher.queuedCallsCount() == 0));
        return home;
    }

    /** Ends the session and the server after a test; screens a test left open are let go. */
    public static void end(GameServer server) {
        ConnectionManager connection = SessionManager.getInstance().connectionManager;
        if (connection.context == null) {
            connection.context = RuntimeEnvironment.getApplication();
        }
        // The timers of screens a test opened (a lobby's refresh, a countdown's ticks and retries)
        // run on after it and call the next test's server. One that calls it before that test's
        // login finds no token there, and the app logs that user out, dropping the user's socket.
        for (Stage stage : Stage.values()) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                if (screen instanceof ActivityTournamentLobby) {
                    ((ActivityTournamentLobby) screen).toggleRefreshTimer(false);
                } else if (screen instanceof ActivityCountdownAndLobby) {
                    ActivityCountdownAndLobby countdown = (ActivityCountdownAndLobby) screen;
                    if (countdown.countdownView != null && countdown.countdownView.timer != null) {
                        countdown.countdownView.timer.cancel();
                    }
                    countdown.scheduleRetry(false);
                }
            }
        }
        // As when the user leaves the app: no reconnect outlives the test (see also a running one).
        SessionManager.getInstance().appPaused = true;
        if (connection.reconnectTimer != null) {
            connection.reconnectTimer.cancel();
        }
        connection.disconnectSocket();
        Activity_Login.loginHandler = null;
        Dashboard.messageHandler = null;
        // Late replies for screens a test left open land here.
        ConnectionManager.setEventHandler(new Handler(Looper.getMainLooper()));
        server.stop();
        SessionManager.instance = null;
        AppConfig.instance = null;
    }
}
