/*
 * Owns the app's single socket connection and routes its traffic. connectSocket builds a client
 * whose query string carries a login request, attaches its event handlers and connects. On connect
 * it starts the hb loop and the idle timer. On disconnect it counts the drop and starts
 * scheduleReconnect, which calls connectOrPromptLogin every 5 s, and that leads through
 * reconnectIfNeeded to a silent Google or phone sign-in that calls connectSocket again. Incoming
 * "res" messages pass through processMessage and dispatchEvent, which mostly forward the raw JSON
 * to static Handlers under numeric codes. Socket callbacks, timer threads and the UI thread share
 * the public fields; connectSocket and reconnectIfNeeded are synchronized.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.facebook.login.LoginManager;

import in.ludo.ninja.ActivityCountdownAndLobby;
import in.ludo.ninja.ActivityTournamentLobby;
import in.ludo.ninja.Activity_AvatarSelection;
import in.ludo.ninja.Activity_Login;
import in.ludo.ninja.Dashboard;
import in.ludo.ninja.PlayingScreen;
import in.ludo.ninja.R;
import in.ludo.ninja.utils.PreferenceManagerApp;
import in.ludo.ninja.utils.SocketException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ConnectionManager {

    /**
     * Holds the current client and its connecting, SP-pending and last-connect flags;
     * connectSocket puts a new client into it on each attempt.
     */
    public SocketWrapper socket = new SocketWrapper();
    /**
     * Set by the idle timer just before it disconnects. While it is true the disconnect handler
     * schedules no reconnect and disconnectSocket shows the idle dialog; the next connect clears
     * it.
     */
    public boolean idleDisconnected = false;
    /**
     * Seconds left before the idle disconnect, counted down once per second by startIdleTimer,
     * which resets it to 600 on each connect.
     */
    public long idleCountdown = 600;
    /**
     * Only incremented, once per hb sent.
     */
    public int hbSent;
    /**
     * Counts hb events sent without a reply. An "hb" reply, a disconnect, disconnectSocket or a
     * forced reconnect reset it to 0.
     */
    public int hbMissed = 0;
    /**
     * Disconnects counted within the current window that starts at disconnectWindowStart; 0 means
     * no window has started yet.
     */
    public int disconnectCount = 0;
    public long disconnectWindowStart = 0;
    public String errorMessage;
    /**
     * Updated from ping and pong events and sent with every hb.
     */
    public long latency = 0;
    public Timer idleTimer;
    /**
     * Not null while the scheduleReconnect loop is running. handleSocketError checks it, and the
     * connect handler and the loop itself cancel it and set it back to null.
     */
    public Timer reconnectTimer = null;
    /**
     * The config-fetch thread; startConfigFetch and ConfigFetcher use it so only one fetch thread
     * runs at a time.
     */
    public Thread reconnectThread;
    /**
     * When true, a connect error posts ConnectionErrorRunnable to the current activity.
     */
    public boolean showErrorDialog = false;
    /**
     * Ticks left in the reconnect loop, set to 120 when the loop starts.
     */
    public int reconnectAttempts;
    /**
     * Static target for most dispatched messages. sendToHandler drops messages when it is null,
     * and the direct sendMessage calls in dispatchEvent need it to be set.
     */
    public static Handler eventHandler;
    /**
     * Set by each reconnect-loop tick and cleared when the loop ends, so a connect error leaves
     * the retry to the loop instead of starting its own.
     */
    public boolean reconnecting = false;
    /**
     * Not read: a connection in progress is the socket wrapper's connecting flag, which
     * reconnectIfNeeded reads.
     */
    public boolean connecting = false;
    /**
     * Made again by each startHeartbeat on the calling thread's Looper, which is the UI thread
     * when the connect handler starts it.
     */
    public static Handler hbHandler;
    /**
     * Used for UI-thread work, dialogs and finishing screens; many handlers call runOnUiThread on
     * it.
     */
    public Activity activity;
    public Context context;

    /**
     * dispatchEvent, sendToHandler and scheduleReauth all depend on the handler set here.
     */
    public static void setEventHandler(Handler handler) {
        eventHandler = handler;
    }

    /**
     * Runs every 5 s while the client is connected. When hbMissed has reached the threshold it
     * drops the socket and reconnects; otherwise it sends an hb and counts it as missed until a
     * reply resets the count. With a threshold of 2: tick 1 sends and sets 1, tick 2 sends and
     * sets 2, and tick 3 sees 2 and disconnects, so a reply has about 10 s to arrive.
     */
    public Runnable hbRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSocketConnected()) {
                // Default used when the config was never loaded; a null socketService throws, the
                // catch logs it, and 2 stays.
                int failureThreshold = 2;
                try {
                    failureThreshold = ((PreferenceManagerApp) context.getApplicationContext()).socketService.hbFailureCounter;
                } catch (Exception e) {
                    Logger.logError(e);
                }
                if (hbMissed == failureThreshold) {
                    try {
                        Logger.info("Disconnecting Socket because response of HB didn't come");
                        disconnectSocket();
                        // Goes through SessionManager's connection manager, which the shown code
                        // does not tie to this instance.
                        SessionManager.getInstance().connectionManager.connectOrPromptLogin(context.getString(R.string.error_socket_disconnection));
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                    hbMissed = 0;
                    // The loop is not reposted; it starts again only when the next connect calls
                    // startHeartbeat.
                    return;
                }

                JSONObject object = new JSONObject();
                try {
                    object.put("latency", latency);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                emitEvent("hb", object.toString(), "hb");

                hbSent = hbSent + 1;
                hbMissed = hbMissed + 1;
                // Reposting itself is what keeps the loop going; the removeCallbacks calls
                // elsewhere stop it.
                hbHandler.postDelayed(this, 5000L);
            } else {
                // When the client is not connected the loop stops and asks for a reconnect; it is
                // not reposted here.
                if (hbHandler != null && hbRunnable != null) {
                    hbHandler.removeCallbacks(hbRunnable);
                }
                Logger.info("Calling socket connection from HB Handler if not connected");
                connectOrPromptLogin(context.getString(R.string.error_socket_disconnection));
            }

        }
    };

    /**
     * Maps a Google sign-in ApiException status code to an action. 4, 8 and 14 log the user out. 7
     * shows a connectivity toast and leaves the retry to the reconnect loop, starting it if it is
     * not running. Any other code does nothing.
     */
    public final void handleSocketError(int errorType) {
        switch (errorType) {
            case 4:
            case 8:
            case 14:
                logout();
                break;
            case 7:
                Toast.makeText(context, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                // The loop retries every 5 s up to its limit; a running one is left to do so.
                if (reconnectTimer == null) {
                    scheduleReconnect(context.getString(R.string.error_socket_disconnection));
                }
                break;
            default:
                // no action
                break;
        }
    }

    /**
     * Signs out of the provider that matches the stored login type, wipes the stored user data,
     * drops the socket, then sends the user to the login screen.
     */
    public void logout() {
        try {
            Log.d(Logger.TAG, "logout: Trying logging out");

            if (context != null && context.getApplicationContext() != null) {
                Logger.logToFile("Logging out user", context.getApplicationContext());
            }
            // Only "FB" and "google" have a provider sign-out; other types go straight to the data
            // reset.
            if (PreferenceManagerApp.getLoginType().equals("FB")) {
                LoginManager.getInstance().logOut();
            } else if (PreferenceManagerApp.getLoginType().equals("google")) {
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build();
                GoogleSignIn.getClient(PreferenceManagerApp.getAppContext(), gso).signOut();
            }
            resetUserData();
            Logger.info("Disconnecting Socket because user force logged out from login activity");
            disconnectSocket();
            // Code 3511 goes to the login screen's handler if one exists; otherwise the login
            // activity is started with CLEAR_TOP and NEW_TASK, and the current screen is finished
            // unless it is the login screen itself.
            if (Activity_Login.loginHandler != null) {
                Activity_Login.loginHandler.sendEmptyMessage(3511);
            } else {
                if (context != null) {
                    Logger.info("Splash is no longer available");
                    Logger.logToFile("Splash is no longer available", context.getApplicationContext());
                    Intent intent = new Intent((context != null) ? context : PreferenceManagerApp.getAppContext(), Activity_Login.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((context != null) ? context : PreferenceManagerApp.getAppContext()).startActivity(intent);
                    if (activity != null && !(activity instanceof Activity_Login)) {
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Receives the "res" event that carries every server message. The first argument is turned
     * into text, and any failure is logged so it never reaches the client's event thread.
     */
    public SocketClient.EventListener socketMessageListener = args -> {
        try {
            String dataArrived = args[0].toString();
            handleMessage(dataArrived);
        } catch (Exception e) {
            Logger.logError(e);
        }
    };

    /**
     * appendMessage is a login request as JSON text, sent as the connection's query string; an
     * empty one opens the socket with no query and without arming the SP watchdog.
     */
    public synchronized void connectSocket(String appendMessage) {
        Log.d(Logger.TAG, "makeSocketConnection: Starting new socket connection " + socket.isSpPending());
        try {
            // A connected socket still waiting for SP that the wrapper reports stale is dropped,
            // and a new attempt follows.
            if (socket != null && socket.getClient() != null && socket.isConnected() && socket.isSpPending() && socket.isStale()) {
                Logger.info("Disconnecting Socket cause old is active more than 5 seconds and SP didn't come");
                Log.d(Logger.TAG, "makeSocketConnection: Disconnecting Socket cause old is active more than 5 seconds and SP didn't come");
                disconnectSocket();
            } else if (socket != null && socket.getClient() != null && (socket.getClient().isConnected() || socket.isConnected()) && !socket.isSpPending()) {
                Logger.info("Dropping new connection request cause socket running and authentication is also done");
                Log.d(Logger.TAG, "makeSocketConnection: Dropping new connection request cause socket running and authentication is also done");
                return;
            }

            // The connect_error, connect_timeout, error and disconnect handlers, disconnectSocket
            // and the outer catch clear this flag again; reconnectIfNeeded skips work while it is
            // set.
            socket.setConnecting(true);
            // Connecting again ends a Leave (appPaused): disconnects reconnect again.
            SessionManager.getInstance().appPaused = false;
            Logger.info("Attempting new socket connection. Appending SP in Socket");
            Logger.logToFile("Attempting new socket connection. Appending SP in Socket", context.getApplicationContext());
            SocketConfig.SocketConfigBuilder builder = new SocketConfig.SocketConfigBuilder();
            builder.timeout = -1L;
            // The client's own reconnection is turned off here and again on the built client, so
            // retries come only from connect_error and scheduleReconnect.
            builder.reconnection = false;
            builder.query = buildQueryString(appendMessage);
            // websocket is the only transport unless the loaded config lists its own
            // socketTransports.
            String[] transport = new String[]{"websocket"};
            try {
                PreferenceManagerApp preferenceManager = (PreferenceManagerApp) context.getApplicationContext();
                if (preferenceManager != null && preferenceManager.socketService != null && preferenceManager.socketService.socketTransports != null) {
                    transport = preferenceManager.socketService.socketTransports;
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
            builder.transports = transport;

            // Each call builds a new client, and the handlers below are attached to that client
            // only.
            socket.setClient(SocketConfig.create(AppConfig.getInstance().getContext(), builder));
            socket.getClient().getOptions().setReconnection(false);
            socket.setLastConnectTime(System.currentTimeMillis());
            Log.d(Logger.TAG, "makeSocketConnection: socket hashcode " + socket.getClient().hashCode());

            SocketClient actualSocket = socket.getClient();

            actualSocket.on("res", socketMessageListener);

            // With reconnection off this handler only logs.
            actualSocket.on("reconnect", args -> {
                try {
                    Exception e = (Exception) args[0];
                    AppLog.log(Logger.TAG, "<<<<<<<<<<............... EVENT_RECONNECT -->" + e.getMessage());
                    Logger.logError(new SocketException("Socket Reconnect --->" + e.getMessage()));
                } catch (Exception e) {
                    Logger.logError(e);
                }
            });

            // ping and pong both store their first argument as a long in latency; an argument that
            // does not parse is logged and latency keeps its old value.
            actualSocket.on("ping", args -> {
                try {
                    latency = Long.parseLong(args[0].toString());
                } catch (Exception e) {
                    Logger.logError(e);
                }
            });
            actualSocket.on("pong", args -> {
                try {
                    latency = Long.parseLong(args[0].toString());
                } catch (Exception e) {
                    Logger.logError(e);
                }
            });

            // Retries through connectOrPromptLogin only when the reconnect loop is not running,
            // since a running loop retries on its own every 5 s.
            actualSocket.on("connect_error", args -> {
                socket.setConnecting(false);
                try {
                    Exception e = (Exception) args[0];
                    AppLog.log(Logger.TAG, "<<<<<<<<<<<<............... EVENT_CONNECT_ERROR" + e.getMessage());
                    Logger.logError(new SocketException("Socket Connection Error --->" + e.getMessage()));
                } catch (Exception e) {
                    Logger.logError(e);
                }

                if (!reconnecting) {
                    Logger.info("Calling socket connection from Connection Manager on Connection Error");
                    connectOrPromptLogin(context.getString(R.string.error_socket_disconnection));
                }
                if (showErrorDialog && activity != null) {
                    activity.runOnUiThread(new ConnectionErrorRunnable(ConnectionManager.this));
                }
            });

            // Timeout and error only clear the connecting flag and log; neither starts a retry.
            actualSocket.on("connect_timeout", args -> {
                try {
                    socket.setConnecting(false);
                    Exception e = (Exception) args[0];
                    AppLog.log(Logger.TAG, "<<<<<<<<<<............... EVENT_CONNECT_TIMEOUT---> " + e.getMessage());
                    Logger.logError(new SocketException("Socket Timeout --->" + e.getMessage()));
                } catch (Exception e) {
                    Logger.logError(e);
                }
            });

            actualSocket.on("error", args -> {
                try {
                    socket.setConnecting(false);
                    Exception e = (Exception) args[0];
                    AppLog.log(Logger.TAG, "<<<<<<<<<<<<......................... EVENT_ERROR---> " + e.getMessage());
                    Logger.logError(new SocketException("Socket Event Error -->" + e.getMessage()));
                } catch (Exception e) {
                    Logger.logError(e);
                }
            });

            // On connect, the hb loop and idle timer start and any reconnect loop ends.
            actualSocket.on("connect", args -> {
                try {
                    AppLog.log(Logger.TAG, "<<<<<<<<<<............... EVENT_CONNECT");
                    Logger.logToFile("<<<<<<<<<<............... EVENT_CONNECT", context.getApplicationContext());
                    // A socket id that is null, empty or the text "null" counts as a failed
                    // connect, so it reconnects and starts nothing else.
                    if (socket != null && socket.getClient() != null && (socket.getClient().getSocketId() == null || socket.getClient().getSocketId().equals("") || socket.getClient().getSocketId().equals("null"))) {
                        Logger.info("Calling socket connection from Connection Manager on Connect but Socket id null");
                        connectOrPromptLogin(context.getString(R.string.error_socket_disconnection));
                        return;
                    }

                    // A non-empty login request means the server is expected to answer with SP, so
                    // the SP watchdog is armed.
                    if (!TextUtils.isEmpty(appendMessage)) {
                        scheduleReauth();
                    }
                    idleDisconnected = false;

                    JSONObject object = new JSONObject();
                    try {
                        object.put("latency", latency);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Started on the UI thread so startHeartbeat's new Handler is bound to the
                    // main Looper and the hb loop runs there.
                    activity.runOnUiThread(() -> {
                        startHeartbeat();
                        startIdleTimer();
                    });

                    // A successful connect ends the reconnect loop and clears reconnecting, so
                    // connect errors retry directly again.
                    if (reconnectTimer != null) {
                        Logger.info("Socket Connected and removing reconnection thread");
                        reconnectTimer.cancel();
                        reconnectTimer = null;
                        reconnecting = false;
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
            });

            // Each disconnect clears the connecting flag and the hb state, counts itself in the
            // disconnect window and, unless it was an idle disconnect, starts the reconnect loop.
            actualSocket.on("disconnect", args -> {
                try {
                    socket.setConnecting(false);
                    hbMissed = 0;
                    if (hbHandler != null && hbRunnable != null) {
                        hbHandler.removeCallbacks(hbRunnable);
                    }


                    PreferenceManagerApp preferenceManager = ((PreferenceManagerApp) context.getApplicationContext());

                    // With a window threshold of 60000 ms: a drop at 0 s starts the window and
                    // counts 1, one at 30 s counts 2, and one at 70 s is past the window and
                    // starts a new window without counting. Without a loaded config every drop is
                    // counted.
                    if (disconnectWindowStart == 0) {
                        disconnectWindowStart = System.currentTimeMillis();
                    }
                    long timeFromFirstDisconnection = System.currentTimeMillis() - disconnectWindowStart;
                    if(preferenceManager.socketService == null || timeFromFirstDisconnection < preferenceManager.socketService.disconnectionWindowThreshold) {
                        disconnectCount = disconnectCount + 1;
                    } else {
                        disconnectWindowStart = System.currentTimeMillis();
                    }

                    try {
                        Exception e = (Exception) args[0];
                        Logger.logError(new SocketException("Socket Disconnected -->" + e.getMessage()));
                    } catch (Exception e) {
                        Logger.logError(e);
                    }

                    AppLog.log(Logger.TAG, "<<<<<<<<<<<<<.............EVENT_DISCONNECT");
                    Logger.logToFile("<<<<<<<<<<<<<.............EVENT_DISCONNECT", context.getApplicationContext());
                    // An idle disconnect never reconnects here; the user has to act.
                    if (!idleDisconnected) {
                        activity.runOnUiThread(() -> {
                            String message = context.getString(R.string.error_socket_reconnecting);
                            // Going past the counter threshold swaps in the threshold message and
                            // clears the count and window, so counting starts again from zero.
                            if (preferenceManager.socketService != null && disconnectCount > preferenceManager.socketService.disconnectionCounterThreshold) {
                                Logger.logError(new Exception("Lot of Disconnection happened count -> " + disconnectCount + " in Time(ms) --> " + preferenceManager.socketService.disconnectionWindowThreshold));
                                Logger.logToFile("Lot of Disconnection happened count -> " + disconnectCount + " in Time(ms) --> " + preferenceManager.socketService.disconnectionWindowThreshold, context.getApplicationContext());
                                message = context.getResources().getString(R.string.error_socket_thresold_disconnection);
                                disconnectWindowStart = 0;
                                disconnectCount = 0;
                            }
                            // The loop starts only when the app is not paused and the user is
                            // still logged in.
                            if (!SessionManager.getInstance().appPaused && PreferenceManagerApp.isLoggedIn()) {
                                scheduleReconnect(message);
                            }
                        });
                    }
                    // The idle timer is stopped here and started again on the next connect.
                    if (idleTimer != null) {
                        idleTimer.cancel();
                        idleTimer = null;
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
            });
            // connect returns at once; the outcome arrives through the handlers above.
            actualSocket.connect();
        } catch (Exception e) {
            // No connection started, so no socket handler will clear the connecting flag.
            socket.setConnecting(false);
            Logger.logError(e);
        }
    }

    /**
     * Joins the stream's lines with no separators and parses the result as a JSON object. On a
     * read or parse failure it returns an empty object with "m_mode" set to true instead of
     * throwing, so callers always get an object. The reader is closed in every case.
     */
    public final JSONObject readResponse(InputStream inputStream) {
        JSONObject response = new JSONObject();
        BufferedReader r = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder total = new StringBuilder();
        String line;
        try {
            while ((line = r.readLine()) != null) {
                total.append(line);
            }
            String stringResponse = total.toString();
            response = new JSONObject(stringResponse);
        } catch (Exception e) {
            Logger.logError(e);
            try {
                response.put("m_mode", true);
            } catch (Exception ex) {
                Logger.logError(ex);
            }
        } finally {
            try {
                r.close();
            } catch (Exception ex) {
                Logger.logError(ex);
            }
        }
        return response;
    }

    /**
     * Allows one fetch thread at a time. An existing thread that is running or finished is not
     * started again, and ConfigFetcher clears the field when it ends, so the next call builds a
     * new thread. For example, a second call made while a fetch runs sees RUNNABLE and does
     * nothing.
     */
    public void startConfigFetch(boolean firstTime) {
        try {
            if (reconnectThread == null) {
                reconnectThread = new Thread(new ConfigFetcher(ConnectionManager.this, firstTime));
            }
            if (reconnectThread.getState() == Thread.State.NEW) {
                reconnectThread.start();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Clears the login state, analytics, cached user data, stored preferences and the
     * application's apiService; the socket is left to the caller.
     */
    public final void resetUserData() {
        Logger.logToFile("Data Reset Done", context.getApplicationContext());
        Logger.info("Data Reset Done");
        PreferenceManagerApp.setLoginType("");
        PreferenceManagerApp.setLoggedIn(false);
        AnalyticsInitializer.getInstance().reset();
        SessionManager.getInstance().userStore.setUserData(null);
        clearPreferences();
        ((PreferenceManagerApp) context.getApplicationContext()).apiService = null;
    }

    /**
     * Blanks each stored string and sets the tip count to 0; the stored MAC id is not touched.
     */
    public final void clearPreferences() {
        PreferenceManagerApp.setLoginType("");
        PreferenceManagerApp.setLoggedIn(false);
        PreferenceManagerApp.setOfferTag("");
        PreferenceManagerApp.setFirebaseId("");
        PreferenceManagerApp.setUserId("");
        PreferenceManagerApp.setUserEmail("");
        PreferenceManagerApp.setUserName("");
        PreferenceManagerApp.setGoogleToken("");
        PreferenceManagerApp.setProfilePic("");
        PreferenceManagerApp.setLastAccessToken("");
        PreferenceManagerApp.setSignupPhoneNumber("");
        PreferenceManagerApp.setRefreshToken("");
        PreferenceManagerApp.setTimeBankTipCount(0);
    }

    /**
     * Does nothing without an event handler. msg.obj is set only when hasMessage is true, so
     * receivers of code 71 or 2769 get a null obj.
     */
    public void sendToHandler(int message_type, String message, boolean hasMessage) {
        if (eventHandler != null) {
            Message msg = new Message();
            msg.what = message_type;
            if (hasMessage)
                msg.obj = message;
            eventHandler.sendMessage(msg);
        }
    }

    /**
     * Must run on a thread with a Looper, since new Handler() binds to the calling thread; the
     * first hb goes out 5 s after this call.
     */
    public void startHeartbeat() {
        AppLog.log(Logger.TAG, "Triggering HB after socket connection......");
        if (hbHandler != null && hbRunnable != null) {
            hbHandler.removeCallbacks(hbRunnable);
        }
        hbHandler = new Handler();
        hbHandler.postDelayed(hbRunnable, 5000L);
    }

    /**
     * The wrapper's connected or connecting flag means nothing needs to be done. Only
     * "google" and "phone" logins run a silent sign-in here; other login types never reconnect
     * through this method.
     */
    public synchronized void reconnectIfNeeded() {
        if (socket != null && (socket.isConnected() || socket.connecting)) {
            Logger.info("Socket already Connected or Connecting");
            Logger.logToFile("Socket already Connected or Connecting", context.getApplicationContext());
            return;
        } else if (!PreferenceManagerApp.isLoggedIn() || PreferenceManagerApp.getLoginType().isEmpty()) {
            return;
        }
        try {
            if (PreferenceManagerApp.getLoginType().equals("google")) {
                silentGoogleSignin();
            } else if (PreferenceManagerApp.getLoginType().equals("phone")) {
                startPhoneSignin();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }

    }

    /**
     * Handles one server message by its "en" value. Most branches forward the raw JSON text as
     * msg.obj under a fixed code, and values matched by no branch are ignored. SP,
     * CONNECTION_MANAGE, TOURNAMENT_STARTED, NRC, NNTF, hb, WD and GET_USER_DETAILS also change
     * state or send requests.
     */
    public void dispatchEvent(String dataEvent, String dataArrived) throws JSONException {
        // Without a Dashboard handler a CONNECTION_MANAGE event matches no branch and is ignored.
        if (dataEvent.equals("CONNECTION_MANAGE") && Dashboard.messageHandler != null) {
            // On connection manage event with force disconnect, log the user out
            JSONObject dataObj = new JSONObject(dataArrived).getJSONObject("data");
            // Acts only for the saved user. getBoolean throws when forceDisconnect is missing, and
            // handleMessage logs that.
            if (dataObj != null && dataObj.has("userId") && dataObj.getString("userId").equals(PreferenceManagerApp.getSavedUserId())) {
                boolean forceDisconnect = dataObj.getBoolean("forceDisconnect");
                if (forceDisconnect) {
                    Logger.info("Connection Manage Error came from Server so force logout triggered from Connection Manger");
                    if (activity != null && dataObj.has("msg")) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(context, dataObj.getString("msg"), Toast.LENGTH_LONG).show();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                    logout();
                }
            }
            Logger.logError(new Exception("App Logged out because of Other App Opened"));
        } else if (dataEvent.equals("PWF_FIND_TABLE_AND_JOIN")) {
            Message msg = new Message();
            msg.what = 2737;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("LIST_HELPDESK_TICKETS")) {
            Message msg = new Message();
            msg.what = 2745;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("MVL")) {
            Message msg = new Message();
            msg.what = 2762;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("CREATE_NEW_HELPDESK_TICKET")) {
            Message msg = new Message();
            msg.what = 2747;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("ADD_HELPDESK_TICKET_COMMENT")) {
            Message msg = new Message();
            msg.what = 2749;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_HELPDESK_TICKET")) {
            Message msg = new Message();
            msg.what = 2748;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_HELPDESK_TOPICS")) {
            Message msg = new Message();
            msg.what = 2746;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_BANNERS")) {
            Message msg = new Message();
            msg.what = 2739;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_WALLET_BANNERS")) {
            Message msg = new Message();
            msg.what = 2764;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_NUDGES")) {
            Message msg = new Message();
            msg.what = 2765;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_NUDGE")) {
            Message msg = new Message();
            msg.what = 2766;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("UPDATE_PERMISSION_USAGE_STATS")) {
            Message msg = new Message();
            msg.what = 2767;
            msg.obj = dataArrived;
            // The permission usage results go only to the Dashboard handler and are dropped when
            // there is none.
            if (Dashboard.messageHandler != null) {
                Dashboard.messageHandler.sendMessage(msg);
            }
        } else if (dataEvent.equals("MARK_PERMISSION_USAGE_STATS")) {
            Message msg = new Message();
            msg.what = 2768;
            msg.obj = dataArrived;
            if (Dashboard.messageHandler != null) {
                Dashboard.messageHandler.sendMessage(msg);
            }
        } else if (dataEvent.equals("CHANGE_LANGUAGE_PREFERENCE")) {
            Message msg = new Message();
            msg.what = 2738;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("LAST_MOVE")) {
            Message msg = new Message();
            msg.what = 2733;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("TICKER")) {
            Message msg = new Message();
            msg.what = 2721;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_MOBIKWIK_CHECKSUM")) {
            Message msg = new Message();
            msg.what = 2732;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("ACCEPT_TNC")) {
            Message msg = new Message();
            msg.what = 2750;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("VERIFY_OTP")) {
            Message msg = new Message();
            msg.what = 2725;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("REQUEST_OTP")) {
            Message msg = new Message();
            msg.what = 2724;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("PWF_VERIFY_SHARE_CODE")) {
            Message msg = new Message();
            msg.what = 2613;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("CREATE_PWF_TABLE")) {
            Message msg = new Message();
            msg.what = 2615;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("PWF_VERIFY_TABLE_CREATIONS_DETAILS")) {
            Message msg = new Message();
            msg.what = 2614;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("PWF_GET_PAYOUT_DISTRIBUTION")) {
            Message msg = new Message();
            msg.what = 2612;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_PASSBOOK")) {
            Message msg = new Message();
            msg.what = 2602;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_USER_DETAILS")) {
            // Sends a new GET_USER_DETAILS request and forwards nothing to a handler.
            RequestSender.send(new JSONObject(), "GET_USER_DETAILS");
        } else if (dataEvent.equals("GET_COINS_INFO")) {
            Message msg = new Message();
            msg.what = 2603;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("CHECK_PAYMENT_AVAILABILITY")) {
            Message msg = new Message();
            msg.what = 2604;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_COUPONS")) {
            Message msg = new Message();
            msg.what = 2607;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("VALIDATE_COUPON")) {
            Message msg = new Message();
            msg.what = 2608;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("ON_PAYMENT")) {
            Message msg = new Message();
            msg.what = 2606;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("WITHDRAW_COINS")) {
            Message msg = new Message();
            msg.what = 2605;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("SUBMIT_BANK_DETAILS")) {
            Message msg = new Message();
            msg.what = 2609;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_PAYMENT_CONFIG")) {
            Message msg = new Message();
            msg.what = 2611;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_CASHFREE_TOKEN")) {
            Message msg = new Message();
            msg.what = 2610;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_PAYTM_TXN_TOKEN")) {
            Message msg = new Message();
            msg.what = 2744;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("SP")) {
            // Clearing the pending flag stops the scheduleReauth watchdog from signing in again
            // for this socket.
            socket.setSpPending(false);
            sendToHandler(71, "", false);

            // getInt throws when errorCode is missing, which leaves the pending flag cleared but
            // skips the rest of the SP handling.
            SessionManager.getInstance().lastErrorCode = new JSONObject(dataArrived).getInt("errorCode");
            SessionManager.getInstance().lastErrorMessage = new JSONObject(dataArrived).getString("msg");
            // With error codes 1005, 257 or 2005 the user data and login type are not stored, but
            // the message still goes to the screens below.
            if (SessionManager.getInstance().lastErrorCode != 1005
                    && SessionManager.getInstance().lastErrorCode != 257
                    && SessionManager.getInstance().lastErrorCode != 2005) {
                SessionManager.getInstance().userStore.setUserData(dataArrived);

                try {
                    JSONObject dataJson = new JSONObject(dataArrived).getJSONObject("data");
                    SessionManager.getInstance().loginType = dataJson.optString("ult");
                    PreferenceManagerApp.setLoginType(dataJson.optString("ult"));
                } catch (JSONException e) {
                    Logger.logError(e);
                }
            }
            sendToHandler(71, "", false);
            Message msg = new Message();
            msg.what = 1003;
            msg.obj = dataArrived;
            // The first screen found gets the reply, in this order: the login screen, the game
            // screen, the Dashboard, and failing those a new Dashboard started with the data as
            // extras.
            if (Activity_Login.loginHandler != null) {
                Logger.info("After SP Handler of Splash triggered");
                Activity_Login.loginHandler.sendMessage(msg);
            } else if (PlayingScreen.uiHandler != null) {
                try {
                    Logger.info("After SP Handler of GamePlay triggered");
                    Logger.info("Checking for Existing Table in GamePlay");
                    JSONObject userObj = new JSONObject(msg.obj.toString());
                    JSONObject dataObj = userObj.getJSONObject("data");
                    // rejoin equal to 1 sends RJT with the user id and, when known, the game
                    // token; any other value sends code 147852 to the game screen.
                    if (dataObj.has("rejoin") && dataObj.getInt("rejoin") == 1) {
                        Logger.info("Joining Existing Table");
                        JSONObject obj = new JSONObject();
                        obj.put("_id", PreferenceManagerApp.getSavedUserId());
                        if (!TextUtils.isEmpty(SessionManager.getInstance().gameToken)) {
                            obj.put("gt", SessionManager.getInstance().gameToken);
                        }
                        RequestSender.send(obj, "RJT");
                    } else {
                        Logger.info("Finishing Current Gameplay");
                        PlayingScreen.uiHandler.sendEmptyMessage(147852);
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }
            } else if (Dashboard.messageHandler != null) {
                Logger.info("After SP Handler of Dashboard triggered");
                Dashboard.messageHandler.sendMessage(msg);
            } else {
                Logger.info("After SP new Dashboard Instance created");
                Intent intent = new Intent(context, Dashboard.class);
                intent.putExtra("SignUp", true);
                intent.putExtra("data", dataArrived);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                if (activity != null) {
                    activity.finish();
                }
            }
        } else if (dataEvent.equals("GTI")) {
            // GTI is sent twice: code 71 and code 1006, both carrying the data.
            sendToHandler(71, dataArrived, true);
            sendToHandler(1006, dataArrived, true);
            AppLog.log(Logger.TAG, "GETTABLE INFO CALLED :::::::::::::::::::::: 0 " + (PlayingScreen.uiHandler == null) + "");
        } else if (dataEvent.equals("JT")) {
            sendToHandler(1007, dataArrived, true);
        } else if (dataEvent.equals("LT")) {
            sendToHandler(1009, dataArrived, true);
        } else if (dataEvent.equals("RTS")) {
            sendToHandler(1013, dataArrived, true);
        } else if (dataEvent.equals("hb")) {
            // A reply to hb resets the miss count that hbRunnable checks.
            hbMissed = 0;
        } else if (dataEvent.equals("UTS")) {
            sendToHandler(1012, dataArrived, true);
        } else if (dataEvent.equals("TUT")) {
            sendToHandler(1014, dataArrived, true);
        } else if (dataEvent.equals("AD")) {
            sendToHandler(5023, dataArrived, true);
        } else if (dataEvent.equals("RD")) {
            sendToHandler(5022, dataArrived, true);
        } else if (dataEvent.equals("MUK")) {
            sendToHandler(5024, dataArrived, true);
        } else if (dataEvent.equals("MP")) {
            sendToHandler(1004, dataArrived, true);
        } else if (dataEvent.equals("WD")) {
            // A finished game: the home screen offers the rate-us dialog after rateUsGameThreshold of them.
            SessionManager.getInstance().gamesPlayed++;
            sendToHandler(1020, dataArrived, true);
        } else if (dataEvent.equals("NRD")) {
            sendToHandler(1054, dataArrived, true);
        } else if (dataEvent.equals("AA")) {
            sendToHandler(1025, dataArrived, true);
        } else if (dataEvent.equals("NRC")) {
            JSONObject jsonObject = new JSONObject(dataArrived);
            // Takes the unread count from data.ct; a missing field throws and is logged by
            // handleMessage.
            SessionManager.getInstance().unreadCount = jsonObject.getJSONObject("data").getInt("ct");
            sendToHandler(1052, dataArrived, true);
        } else if (dataEvent.equals("NNTF")) {
            // The count goes up only when a sender s is present and differs from the saved user
            // id.
            if (new JSONObject(dataArrived).getJSONObject("data").has("s") && !new JSONObject(dataArrived).getJSONObject("data").getString("s").contentEquals(PreferenceManagerApp.getSavedUserId())) {
                SessionManager.getInstance().unreadCount++;
            }
            sendToHandler(1083, dataArrived, true);
        } else if (dataEvent.equals("TUT")) {
            sendToHandler(1014, dataArrived, true);
        } else if (dataEvent.equals("FM")) {
            sendToHandler(1069, dataArrived, true);
        } else if (dataEvent.equals("PA")) {
            // PA goes only to the avatar screen's handler and is dropped when that screen has
            // none.
            if (Activity_AvatarSelection.messageHandler != null) {
                Message msg = new Message();
                msg.what = 3486;
                msg.obj = dataArrived;
                Activity_AvatarSelection.messageHandler.sendMessage(msg);
            }
        } else if (dataEvent.equals("LIST_TOURNAMENTS")) {
            Message msg = new Message();
            msg.what = 2713;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("VERIFY_TOURNAMENT")) {
            Message msg = new Message();
            msg.what = 2736;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("REGISTER_TOURNAMENT")) {
            Message msg = new Message();
            msg.what = 2714;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_TOURNAMENT")) {
            Message msg = new Message();
            msg.what = 2715;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("TOURNAMENT_STARTING")) {
            Message msg = new Message();
            msg.what = 2716;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("REGISTRATION_COUNT")) {
            Message msg = new Message();
            msg.what = 2731;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("TOURNAMENT_STARTED")) {
            try {
                // Each ltid is recorded in registeredTournaments so it is handled once. On the
                // game screen, a tournament lobby, the countdown screen, the login screen with a
                // new ltid, or with no activity, only code 2717 is sent, once per ltid. From any
                // other screen the countdown screen opens instead; for example, on the Dashboard
                // ltid 42 with timer 30 opens it with countdownOffset 30, and the Dashboard is not
                // finished.
                JSONObject dataObj = new JSONObject(dataArrived).getJSONObject("data");
                long ltid = dataObj.getLong("ltid");
                if ((activity == null || activity instanceof PlayingScreen
                        || activity instanceof ActivityTournamentLobby
                        || activity instanceof ActivityCountdownAndLobby
                        || (activity instanceof Activity_Login && !TournamentRegistry.registeredTournaments.containsKey(ltid)))
                ) {
                    if (!TournamentRegistry.registeredTournaments.containsKey(ltid)) {
                        TournamentRegistry.registeredTournaments.put(ltid, true);
                        Message msg = new Message();
                        msg.what = 2717;
                        msg.obj = dataArrived;
                        eventHandler.sendMessage(msg);
                    }
                    return;
                }
                int time = dataObj.getInt("timer");
                TournamentRegistry.registeredTournaments.put(ltid, true);
                activity.runOnUiThread(() -> {
                    Intent intent = new Intent(activity.getApplicationContext(), ActivityCountdownAndLobby.class);
                    intent.putExtra("ltid", ltid);
                    intent.putExtra("countdownOffset", time);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_up2, 0);
                    if (!(activity instanceof Dashboard)) {
                        activity.finish();
                        activity.overridePendingTransition(0, android.R.anim.slide_out_right);
                    }
                });
            } catch (Exception e) {
                Logger.logError(e);
                e.printStackTrace();
            }
        } else if (dataEvent.equals("GAME_STARTED")) {
            Message msg = new Message();
            msg.what = 2718;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("TOURNAMENT_JOIN_STATUS")) {
            Message msg = new Message();
            msg.what = 2720;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_REFERRAL_POLICY")) {
            Message msg = new Message();
            msg.what = 2722;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("REDEEM_REFERRAL_CODE")) {
            Message msg = new Message();
            msg.what = 2723;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("CLEAR_NOTIFICATION")) {
            Message msg = new Message();
            msg.what = 2726;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("CLEAR_ALL_NOTIFICATIONS")) {
            Message msg = new Message();
            msg.what = 2727;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("CHECK_FOR_UPDATE")) {
            Message msg = new Message();
            msg.what = 2728;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("BRANCH_ATTRIBUTES")) {
            Message msg = new Message();
            msg.what = 2729;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("WALKTHROUGH_COMPLETED")) {
            Message msg = new Message();
            msg.what = 2734;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_HELP_TOPICS")) {
            Message msg = new Message();
            msg.what = 2735;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_TOURNAMENT_FILTERS")) {
            Message msg = new Message();
            msg.what = 2740;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("RESET_FILTER")) {
            Message msg = new Message();
            msg.what = 2742;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("SET_USER_ADDRESS")) {
            Message msg = new Message();
            msg.what = 2743;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("GET_KYC_SIGNED_URL")) {
            Message msg = new Message();
            msg.what = 2754;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.equals("KYC_REQUEST")) {
            Message msg = new Message();
            msg.what = 2756;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        } else if (dataEvent.contentEquals("CB")) {
            sendToHandler(1015, dataArrived, true);
        } else if (dataEvent.equals("TBL")) {
            Message msg = new Message();
            msg.what = 2770;
            msg.obj = dataArrived;
            eventHandler.sendMessage(msg);
        }
    }

    /**
     * Wraps processMessage so one malformed message is logged instead of stopping the listener.
     */
    public void handleMessage(String dataArrived) {
        try {
            processMessage(dataArrived);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * A message without "en" throws before any handling and is dropped. If the server marks the
     * request unauthenticated, with flag false and errorCode "0401" or "1005", the user is logged
     * out unless the login screen is open without a Dashboard. The event is dispatched after that
     * either way.
     */
    public void processMessage(String dataArrived) throws JSONException {
        String dataEvent = new JSONObject(dataArrived).getString("en");
        AppLog.log(Logger.TAG, "<<<<<<<<< Receiving : " + dataArrived);
        // Log the user out when the server rejects the request as unauthenticated
        JSONObject responseJson = new JSONObject(dataArrived);
        if (responseJson.has("flag")
                && !responseJson.getBoolean("flag")
                && (responseJson.optString("errorCode", "0000").equals("0401") || responseJson.optString("errorCode", "0000").equals("1005"))) {
            Logger.logError(new Exception("App Logged out because of unauthenticated request"));
            if (Activity_Login.loginHandler != null && Dashboard.messageHandler == null) {
                // DO NOTHING
            } else {
                logout();
            }
        }
        dispatchEvent(dataEvent, dataArrived);
    }

    /**
     * Counts down once per second on its own timer thread, with the first tick at once. From 600,
     * the tick at 0 s gives 599, the one at 599 s gives 0 and the one at 600 s gives -1, which
     * disconnects. idleDisconnected is set before disconnectSocket so that the idle dialog shows
     * and no reconnect is scheduled.
     */
    public void startIdleTimer() {
        if (idleTimer != null) {
            idleTimer.cancel();
            idleTimer = null;
        }
        idleCountdown = 600L;
        idleTimer = new Timer();
        idleTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                idleCountdown = idleCountdown - 1;
                if (idleCountdown < 0) {
                    if (idleTimer != null) {
                        idleTimer.cancel();
                        idleTimer = null;
                    }
                    idleDisconnected = true;
                    Logger.info("Disconnecting Socket because device went ideal");
                    disconnectSocket();
                }
            }
        }, 0, 1000);
    }

    /**
     * Restarts the loop if one is running and does nothing while connected. It ticks every 5 s on
     * a daemon timer, the first tick at once: ticks 1 to 120 call connectOrPromptLogin while the
     * count runs from 119 to 0, and tick 121, at about 600 s, finds -1 and shows the fatal dialog
     * instead.
     */
    public final void scheduleReconnect(String message) {
        try {
            Logger.info("Reconnecting Socket if was not disconnected by the user or forcefully");
            if (isSocketConnected()) {
                return;
            }
            if (reconnectTimer != null) {
                reconnectTimer.cancel();
                reconnectTimer = null;
            }
            reconnectAttempts = 120;
            reconnectTimer = new Timer(true);
            reconnectTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Marks the loop as active so connect errors leave the retrying to it.
                        reconnecting = true;
                        reconnectAttempts--;
                        // A connection made by another path ends the loop at its next tick.
                        if (isSocketConnected()) {
                            if (reconnectTimer != null) {
                                reconnectTimer.cancel();
                                reconnectTimer = null;
                            }
                            reconnecting = false;
                            return;
                        }
                        if (reconnectAttempts < 0) {
                            Logger.info("Not able to connect after multiple reconnection attempt showing Disconnection dialog");
                            if (reconnectTimer != null) {
                                reconnectTimer.cancel();
                                reconnectTimer = null;
                            }
                            activity.runOnUiThread(() -> {
                                // Reconnecting is cleared only once the dialog is posted, so
                                // connect errors in between still leave the retry to the loop.
                                errorMessage = context.getString(R.string.error_fatal_disconnection);
                                reconnecting = false;
                                new DialogHolder(activity, errorMessage);
                            });
                        } else {
                            Logger.info("Calling socket connection from Connection Manager on Reconnection");
                            connectOrPromptLogin(message);
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                }
            }, 0, 5000);

        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Signs the stored Google account in again without UI. On success it opens a new socket whose
     * query carries a login request with reauth=true. An ApiException goes to handleSocketError.
     * The failure listener only logs: handleSocketError decides on a retry.
     * A cancel logs the user out.
     */
    public void silentGoogleSignin() {
        Logger.info("Silent Signin running for Google");
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestIdToken(context.getResources().getString(R.string.server_client_id));
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();
        Task<GoogleSignInAccount> task = GoogleSignIn.getClient(context, gso).silentSignIn();
        task.addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
            @Override
            public void onComplete(Task<GoogleSignInAccount> task) {
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    JSONObject request = new JSONObject();

                    try {
                        // The user id is included only when one is saved.
                        if (PreferenceManagerApp.getSavedUserId().length() > 0) {
                            request.put("uid", PreferenceManagerApp.getSavedUserId());
                        }
                        request.put("pp", PreferenceManagerApp.getProfilePic());
                        request.put("un", PreferenceManagerApp.getUserName());
                        request.put("ult", "google");
                        request.put("rfc", SessionManager.getInstance().referralCode);
                        request.put("ue", PreferenceManagerApp.getUserEmail());
                        request.put("googleToken", account.getIdToken());
                        request.put("reauth", true);
                        request.put("connectionInfo", PreferenceManagerApp.getNetworkInfoJson());
                        RequestSender.enrich(request);
                        // The request becomes the socket's query string, and since it is not empty
                        // the connect handler arms the SP watchdog.
                        connectSocket(request.toString());
                    } catch (JSONException e) {
                        Logger.logError(e);
                    }

                } catch (ApiException e) {
                    Logger.info("Silent Signin Exception in google so retrying from Connection Manger");
                    Logger.logToFile("Silent Signin Exception in google so retrying from Connection Manger", context.getApplicationContext());
                    Logger.logError(e);
                    handleSocketError(e.getStatusCode());
                }
            }
        });
        // A failed task also reaches the complete listener above, which retries or logs out by
        // its status code, so this one only logs.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.info("Silent Signin Failed in google");
                Logger.logToFile("Silent Signin Failed in google", context.getApplicationContext());
                Logger.logError(e);
            }
        });
        task.addOnCanceledListener(new OnCanceledListener() {
            @Override
            public void onCanceled() {
                // Cancelling is treated as a lost session, and the user is logged out.
                logout();
                Logger.logError(new Exception("Silent SignIn Cancelled for Google"));
            }
        });
    }

    /**
     * Builds the phone reauth request from the stored number and tokens and connects at once;
     * unlike the Google path, no sign-in call comes first.
     */
    public final void startPhoneSignin() {
        Logger.info("Silent Signin running for Phone");
        JSONObject request = new JSONObject();
        try {
            if (PreferenceManagerApp.getSavedUserId().length() > 0) {
                request.put("uid", PreferenceManagerApp.getSavedUserId());
            }
            request.put("ult", "phone");
            request.put("rfc", SessionManager.getInstance().referralCode);
            request.put("signupPhoneNumber", PreferenceManagerApp.getSignupPhoneNumber());
            request.put("reauth", true);
            request.put("lastAccessToken", PreferenceManagerApp.getLastAccessToken());
            request.put("refreshToken", PreferenceManagerApp.getRefreshToken());
            request.put("connectionInfo", PreferenceManagerApp.getNetworkInfoJson());
            RequestSender.enrich(request);
            connectSocket(request.toString());
        } catch (JSONException e) {
            Logger.logError(e);
        }
    }

    /**
     * Marks the socket as waiting for SP. If SP has not cleared the flag 5 s later, a "google" or
     * "phone" user signs in again, which opens a new socket; connectSocket then decides whether to
     * drop the old one by its stale check. Without an event handler the flag is set but no check
     * runs.
     */
    public void scheduleReauth() {
        if (socket != null) {
            socket.setSpPending(true);
        }
        if (getEventHandler() != null) {
            getEventHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (socket != null && socket.isSpPending()) {
                        if (PreferenceManagerApp.getLoginType().equals("google")) {
                            silentGoogleSignin();
                        } else if (PreferenceManagerApp.getLoginType().equals("phone")) {
                            startPhoneSignin();
                        }
                    }
                }
            }, 5000L);
        }
    }

    public static Handler getEventHandler() {
        return eventHandler;
    }

    public void connectOrPromptLogin(String message) {
        try {
            // Close alertdialog if it's already being shown
            if (DialogHolder.dialog != null && DialogHolder.dialog.isShowing()) {
                DialogHolder.dialog.dismiss();
            }

            if (PreferenceManagerApp.isLoggedIn()) {
                Logger.info("User is logged in. Connecting to socket");
                Logger.logToFile("User is logged in. Connecting to socket", context.getApplicationContext());
                // A connected socket needs nothing, so the status message and sign-in are skipped.
                if (SessionManager.getInstance().connectionManager.isSocketConnected() || SessionManager.getInstance().connectionManager == null) {
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("message", message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Code 70 carries {"message": ...} so the screen can show the reconnecting text
                // before the sign-in starts.
                sendToHandler(70, object.toString(), true);
                reconnectIfNeeded();
            } else {
                Logger.info("User is not logged in. Asking for login");
                Logger.logToFile("User is not logged in. Asking for login", context.getApplicationContext());
                // A logged-out user gets code 3511 on the login screen or, when the app reports
                // ready, a new login activity, and the current screen is finished.
                if (Activity_Login.loginHandler != null) {
                    Activity_Login.loginHandler.sendEmptyMessage(3511);
                } else if (PreferenceManagerApp.isReady()) {
                    Logger.info("Splash is no longer available");
                    Logger.logToFile("Splash is no longer available", context.getApplicationContext());
                    Intent intent = new Intent(context, Activity_Login.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    if (activity != null) {
                        activity.finish();
                    }
                }
            }

        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Acts only when the client reports itself connected. It clears SP-pending, connecting and the
     * miss count, stops the idle timer and the hb loop, then closes the client. Whether a
     * reconnect follows is left to the disconnect handler; an idle disconnect shows its dialog
     * here.
     */
    public void disconnectSocket() {
        AppLog.log(Logger.TAG, "Connection disconnected Manually");
        Logger.logToFile("Connection disconnected Manually", context.getApplicationContext());
        try {
            if (socket != null && socket.getClient() != null && socket.getClient().isConnected()) {
                socket.getClient().disconnect();
                socket.setSpPending(false);
                socket.setConnecting(false);
                hbMissed = 0;
                if (idleTimer != null) {
                    idleTimer.cancel();
                    idleTimer = null;
                }

                if (hbHandler != null && hbRunnable != null) {
                    hbHandler.removeCallbacks(hbRunnable);
                }

                socket.getClient().close();

                if (idleDisconnected) {
                    activity.runOnUiThread(() -> {
                        errorMessage = context.getString(R.string.error_user_idle_disconnection);
                        new DialogHolder(activity, errorMessage);
                    });
                }
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Sends only when both the client and the wrapper report connected; otherwise the event is not
     * queued, and a reconnect is requested instead.
     */
    public void emitEvent(String eventName, String eventData, String textModifier) {
        try {
            if (!eventName.equals("hb")) {
                AppLog.log(Logger.TAG, "Event => " + eventName);
            }

            // A "SP" modifier arms the SP watchdog before the event goes out.
            if (textModifier.equals("SP")) {
                scheduleReauth();
            }
            try {
                if (socket != null && socket.getClient() != null
                        && socket.getClient().isConnected() && socket.isConnected()) {
                    AppLog.log(Logger.TAG, "Socket ID => " + socket.getClient().getSocketId());
                    socket.getClient().emit(eventName, eventData);
                } else {
                    Logger.info("Trying to send an event but the scoket is not connected so calling socket connection");
                    connectOrPromptLogin(context.getString(R.string.error_socket_disconnection));
                }
            } catch (Exception e) {
                Logger.logError(e);
            }

        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * Stores a device id. It takes the Wi-Fi MAC when that is real; when the Wi-Fi API gives the
     * placeholder 02:00:00:00:00:00 it reads wlan0's hardware address; and if the id is still
     * empty or the placeholder it falls back to ANDROID_ID.
     */
    @SuppressLint("HardwareIds")
    public final void loadMacAddress() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        if (info != null && info.getMacAddress() != null) {
            if (info.getMacAddress() != null && info.getMacAddress().toUpperCase().equals("02:00:00:00:00:00")) {
                // try to get mac address
                try {
                    for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                        if (nif.getName().equalsIgnoreCase("wlan0")) {
                            // A null hardware address throws inside the loop and is only logged,
                            // leaving the id to the fallback below.
                            byte[] macBytes = nif.getHardwareAddress();
                            StringBuilder mac = new StringBuilder();
                            for (byte b : macBytes) {
                                // Bytes are written in lower-case hex without zero padding, so
                                // 0x0A, 0x1B gives "a:1b", unlike the upper-cased Wi-Fi path.
                                mac.append(Integer.toHexString(b & 0xFF) + ":");
                            }
                            if (mac.length() > 0) {
                                mac.deleteCharAt(mac.length() - 1);
                            }
                            PreferenceManagerApp.setMacId(mac.toString());
                        }
                    }
                } catch (Exception ex) {
                    Logger.logError(ex);
                }
            } else {
                PreferenceManagerApp.setMacId(info.getMacAddress().toUpperCase());
            }
        }

        try {
            if (PreferenceManagerApp.getMacId().equals("")
                    || (PreferenceManagerApp.getMacId().equals("02:00:00:00:00:00") && context != null)) {
                PreferenceManagerApp.setMacId(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
            }
        } catch (Exception ex) {
            Logger.logError(ex);
        }

    }

    /**
     * Flattens the top-level keys of a JSON object into "?k=v&k=v&". Each value is appended in its
     * string form, URL-encoded as UTF-8, and the final "&" is kept. For example,
     * {"ult":"phone","reauth":true} gives "?ult=phone&reauth=true&", with key order as JSONObject
     * iterates. Nested objects appear as encoded JSON text. Empty input gives "".
     */
    public String buildQueryString(String data) {
        if (TextUtils.isEmpty(data)) return "";
        StringBuilder stringBuilder = new StringBuilder();
        JSONObject json = null;
        try {
            json = new JSONObject(data);
        } catch (JSONException e) {
            Logger.logError(e);
        }
        Iterator<String> keysItr = json.keys();
        stringBuilder.append("?");
        while (keysItr.hasNext()) {
            String key = keysItr.next();
            stringBuilder.append(key);
            stringBuilder.append("=");
            try {
                stringBuilder.append(URLEncoder.encode(String.valueOf(json.get(key)), "UTF-8"));
            } catch (Exception e) {
                Logger.logError(e);
            }
            stringBuilder.append("&");
        }
        return stringBuilder.toString();
    }

    /**
     * Checks only the client's own flag, not the wrapper's; emitEvent requires both to be set.
     */
    public boolean isSocketConnected() {
        try {
            return socket != null && socket.getClient() != null && socket.getClient().isConnected();
        } catch (Exception e) {
            Logger.logError(e);
        }
        return false;
    }
}
