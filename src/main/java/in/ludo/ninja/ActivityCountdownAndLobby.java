/*
 * Runs the waiting screen between entering a tournament and sitting at its table: it shows a
 * countdown, asks the server for the tournament's details, and then opens the playing table, a
 * refund notice in the tournament lobby, or a timed re-fetch. Server replies reach messageHandler,
 * which onResume registers with the shared ConnectionManager. Three pieces of state steer the
 * flow: retriesLeft limits how many timed re-fetches happen, retryTimer runs them off the main
 * thread, and delayHandler holds the one delayed refund notice. finish() cancels all of this so
 * nothing pending opens another screen after this one closes.
 */
package in.ludo.ninja;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.utils.TournamentJoinException;
import in.ludo.ninja.utils.customviews.AnimatedCountdownView;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ClickTracker;
import unnamed.ConnectionManager;
import unnamed.JoinTournamentResponse;
import unnamed.LoaderDialog;
import unnamed.Logger;
import unnamed.RequestSender;
import unnamed.SessionManager;
import unnamed.TimeUtils;
import unnamed.TournamentInfo;
import unnamed.TournamentStatusResponse;

@Instrumented
public class ActivityCountdownAndLobby extends BaseActivityCompat implements View.OnClickListener {
    public Handler messageHandler;
    public SessionManager sessionManager;
    /**
     * Read from the "ltid" extra and 0 when that extra is absent; every timed retry re-fetches
     * details for this id.
     */
    public long tournamentId;
    public RelativeLayout contentLayout;
    /**
     * Built in initViews and rebuilt on demand by showLoader and updateLoader after finish has
     * dismissed and cleared it.
     */
    public LoaderDialog loader;
    public AnimatedCountdownView countdownView;
    /**
     * Created by the first scheduleRefundDialog(true, ...) and never cleared, so its presence also
     * marks that a refund notice has been scheduled.
     */
    public Handler delayHandler;
    public ProgressBar progressBar;
    /**
     * Created on demand by scheduleRetry(true); set back to null after cancelling, because a
     * cancelled Timer cannot schedule again.
     */
    public Timer retryTimer;

    public ActivityCountdownAndLobby() {
        super();
        sessionManager = SessionManager.getInstance();
        // 3 is the top of the 1..3 window that the retry checks accept.
        retriesLeft = 3;
    }

    /**
     * Only the timer task lowers this, by one per re-fetch; scheduleRetry(false), or the task
     * itself on finding 0, sets it back to 3.
     */
    public int retriesLeft;

    @Override
    public int getLayoutId() {
        return R.layout.activity_countdown;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            ClickTracker.track();
            navigateBack();
        }
    }

    public final void initViews() {
        loader = new LoaderDialog(ActivityCountdownAndLobby.this);
        contentLayout = findViewById(R.id.fullscreen_content);
        countdownView = findViewById(R.id.countDownTimer);
        progressBar = findViewById(R.id.progress_bar);

    }

    @Override
    public void onBackPressed() {
        // Goes through finish so that its cleanup of the loader, handlers and timer runs before
        // the slide-out animation.
        finish();
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initMessageHandler();
        Intent data = getIntent();
        // All three paths read "ltid": either ask the server and decide from the reply, or run the
        // countdown from "countdownOffset" (10 if it can't be read as an int), or run a countdown
        // of 10.
        if (data.hasExtra("getTournamentDetails")) {
            tournamentId = data.getLongExtra("ltid", 0);
            fetchTournamentDetails(tournamentId);
        } else if (data.hasExtra("countdownOffset")) {
            tournamentId = data.getLongExtra("ltid", 0);
            int timer = data.getIntExtra("countdownOffset", 10);
            startCountdown(timer);
        } else {
            tournamentId = data.getLongExtra("ltid", 0);
            startCountdown(10);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points the shared ConnectionManager at this screen and makes messageHandler its event
        // target, so that server replies arrive here while this screen is in front.
        sessionManager.connectionManager.activity = this;
        sessionManager.connectionManager.context = this;
        ConnectionManager.setEventHandler(messageHandler);
        TimeUtils.sync(this, false);
    }

    public final void initMessageHandler() {
        // Built in onCreate, so it runs on the main looper; each payload is JSON text in msg.obj.
        // Returning false also lets the Handler's own handleMessage see the message.
        messageHandler = new Handler(msg -> {
            try {
                if (msg.what == 70) {
                    String message = new JSONObject(msg.obj.toString()).optString("message");
                    // The loader text is the payload's "message" field, or empty when that field
                    // is absent.
                    showLoader(message);
                } else if (msg.what == 71) {
                    updateLoader(0);
                } else if (msg.what == 2716) {
                    JSONObject data = new JSONObject(msg.obj.toString());
                    // Uses the id in {"data":{"ltid":…}} for a fresh fetch without changing the
                    // stored tournamentId.
                    Long tournamentId = data.getJSONObject("data").getLong("ltid");
                    fetchTournamentDetails(tournamentId);
                } else if (msg.what == 2715) {
                    // Tournament details: decide between countdown, joining the table, retrying or refunding
                    updateLoader(0);
                    try {
                        JsonObject response = JsonParser.parseString(msg.obj.toString()).getAsJsonObject();
                        if (response.get("success").getAsBoolean() && response.get("tournament") != null) {
                            TournamentInfo info = GsonInstrumentation.fromJson(new Gson(), response.get("tournament").getAsJsonObject().toString(), TournamentInfo.class);
                            // Milliseconds since the tournament start by the TimeUtils clock; for
                            // example, a start 4000 ms ago gives 4000. A start still in the future
                            // gives a negative value and falls to the outer else.
                            long offset = TimeUtils.currentTimeMillis() - info.getStartTime();
                            if (offset > 0 && info.getStartCountDown() > 0) {
                                // The countdown restarts, and when it ends it schedules another
                                // details fetch.
                                startCountdown(info.getStartCountDown());
                            } else if (offset > 0 && info.isJoinable()) {
                                if (info.getRegistrationStatus().equals("TABLE_ASSIGNED") || info.getRegistrationStatus().equals("TABLE_JOINED") || info.getRegistrationStatus().equals("TABLE_SYSTEM_JOINED")) {
                                    String data = GsonInstrumentation.toJson(new Gson(), info);
                                    // The parsed info is serialized again and sent to
                                    // PlayingScreen as its "data" extra.
                                    startTournamentTable(data);
                                } else if (info.getRegistrationStatus().equals("REGISTERED") || info.getRegistrationStatus().equals("SKIPPED_ON_OFFLINE") || info.getRegistrationStatus().equals("PLAYING_ON_DIFFERENT_TABLE") || info.getRegistrationStatus().equals("TABLE_NOT_ASSIGNED")) {
                                    // Waits 30 seconds, then opens the lobby's refund notice with
                                    // an empty message.
                                    scheduleRefundDialog(true, 30, "");
                                } else {
                                    // At the starting value of 3 this goes straight to the
                                    // 20-second refund; only after a timer run has lowered it to 2
                                    // or 1 does it retry again.
                                    if (retriesLeft > 0 && retriesLeft < 3) {
                                        scheduleRetry(true);
                                    } else {
                                        scheduleRefundDialog(true, 20, getString(R.string.error_joining_tournament));
                                        Logger.info("Error Joining Tournament: offset " + offset + " msg --> Can't join tournament now.");
                                        logJoinException();
                                    }
                                }
                            } else {
                                // Reached when the start hasn't passed yet or the tournament isn't
                                // joinable.
                                if (info.getRegistrationStatus().equals("TABLE_NOT_ASSIGNED")) {
                                    scheduleRefundDialog(true, 30, "");
                                } else {
                                    // This check accepts 3, so the first early reply retries.
                                    // Trace: the timer lowers 3 to 2, 2 to 1 and 1 to 0, with one
                                    // fetch each; a reply that arrives at 0 schedules the refund
                                    // after 20 seconds.
                                    if (retriesLeft > 0 && retriesLeft <= 3) {
                                        scheduleRetry(true);
                                    } else {
                                        scheduleRefundDialog(true, 20, getString(R.string.error_joining_tournament));
                                        Logger.info("Error Joining Tournament: offset " + offset + " msg --> Can't join tournament now.");
                                        logJoinException();
                                    }
                                }
                            }
                        }
                        else {
                            // The reply reported failure or had no "tournament" object.
                            if (retriesLeft > 0 && retriesLeft < 3) {
                                scheduleRetry(true);
                            } else {
                                scheduleRefundDialog(true, 20, getString(R.string.error_joining_tournament));
                                Logger.info("Error Joining Tournament: Can't join tournament now.");
                                logJoinException();
                            }
                        }
                    } catch (JsonParseException ex) {
                        // This only catches Gson parse errors; org.json errors reach the outer
                        // catch.
                        Logger.logError(ex);
                    }
                } else if (msg.what == 2717) {
                    try {
                        JSONObject data = new JSONObject(msg.obj.toString());
                        JSONObject innerData = data.getJSONObject("data");
                        Long tournamentId = innerData.getLong("ltid");
                        int timer = innerData.getInt("timer");
                        // The countdown length comes from data.timer in the payload.
                        startCountdown(timer);
                    } catch (JSONException ex) {
                        Logger.logError(ex);
                    }
                } else if (msg.what == 2718) {
                    JoinTournamentResponse response = GsonInstrumentation.fromJson(new Gson(), msg.obj.toString(), JoinTournamentResponse.class);
                    // Opens the table only when the flag is set, with the same extras as
                    // startTournamentTable but with the reply's own data serialized.
                    if (response.flag) {
                        Intent intent = new Intent(ActivityCountdownAndLobby.this, PlayingScreen.class);
                        intent.putExtra("_ip", false);
                        intent.putExtra("en", "JOIN_TOURNAMENT_TABLE");
                        String data = GsonInstrumentation.toJson(new Gson(), response.getData());
                        intent.putExtra("data", data);
                        intent.putExtra("isOnline", true);
                        openActivity(intent, true);
                    }
                } else if (msg.what == 2720) {
                    TournamentStatusResponse response = GsonInstrumentation.fromJson(new Gson(), msg.obj.toString(), TournamentStatusResponse.class);
                    // Only a TABLE_NOT_ASSIGNED status acts here, opening the refund notice at
                    // once with the server's message rather than after a delay.
                    if (response.getData() != null && response.getData().status.equals("TABLE_NOT_ASSIGNED")) {
                        showRefundDialog(response.getData().message);
                    }
                }
            } catch (JSONException e) {
                Logger.logError(e);
            }
            return false;
        });

    }

    public final void logJoinException() {
        // Throws and catches at once so Logger.logError gets an exception carrying the stack at this
        // point.
        try {
            throw new TournamentJoinException("TournamentJoinException");
        } catch (TournamentJoinException e) {
            Logger.logError(e);
        }
    }

    /**
     * Opens PlayingScreen in table-join mode and passes the tournament JSON through unchanged.
     */
    public final void startTournamentTable(String info) {
        Intent intent = new Intent(ActivityCountdownAndLobby.this, PlayingScreen.class);
        intent.putExtra("_ip", false);
        intent.putExtra("en", "JOIN_TOURNAMENT_TABLE");
        intent.putExtra("data", info);
        intent.putExtra("isOnline", true);
        openActivity(intent, true);
    }

    public final void showRefundDialog(String data) {
        // The lobby screen receives a request to show its refund dialog, along with the text,
        // which may be empty.
        Intent intent = new Intent(ActivityCountdownAndLobby.this, ActivityTournamentLobby.class);
        intent.putExtra("showRefundDialog", true);
        intent.putExtra("msg", data);
        openActivity(intent, true);
    }

    /**
     * Sends GET_TOURNAMENT with {"ltid": id}, and messageHandler handles the reply. Both the main
     * thread and the retry Timer's thread call this method.
     */
    public final void fetchTournamentDetails(Long ltid) {
        try {
            JSONObject data = new JSONObject();
            data.put("ltid", ltid);
            RequestSender.send(data, "GET_TOURNAMENT");
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void showLoader(String message) {
        try {
            // Posted to the UI thread, and the loader is rebuilt there if finish has cleared it.
            runOnUiThread(() -> {

                logDebug("<<<<<<<< LOADER SHOW IN LOGIN SCREEN: " + message);
                if (loader == null) {
                    loader = new LoaderDialog(ActivityCountdownAndLobby.this);
                }
                loader.show(String.format("%s", message));

            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void updateLoader(int message) {
        try {
            // Dismisses the loader, first building one if finish has cleared it.
            if (loader == null) {
                loader = new LoaderDialog(ActivityCountdownAndLobby.this);
            }
            loader.dismiss();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void finish() {
        // The cleanup runs after super.finish: it drops queued handler messages, cancels any
        // pending refund notice, and stops the retry timer, which also resets retriesLeft.
        super.finish();
        try {
            if (loader != null) {
                loader.dismiss();
                loader = null;
            }
            if (messageHandler != null) {
                messageHandler.removeCallbacksAndMessages(null);
            }
            if (delayHandler != null) {
                scheduleRefundDialog(false, 0, "");
            }
            scheduleRetry(false);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public void startCountdown(int offset) {
        contentLayout.setVisibility(View.VISIBLE);
        countdownView.setTimerColor(getResources().getColor(R.color.white));
        // The listener is attached after the countdown has been started.
        countdownView.setCountNStart(this, offset);
        countdownView.setListener(new AnimatedCountdownView.OnCountdownFinishedListener() {
            @Override
            public void onFinished() {
                // A finished countdown shows the spinner and schedules the first re-fetch 6
                // seconds later.
                progressBar.setVisibility(View.VISIBLE);
                scheduleRetry(true);
            }
        });
    }

    // Re-fetches the tournament details after 6 seconds while retries remain; false cancels and resets
    public final void scheduleRetry(boolean status) {
        // Each call with true schedules on the current Timer, creating one if none is held. Its task
        // runs on that Timer's own thread, not the main thread.
        if (status) {
            progressBar.setVisibility(View.VISIBLE);
            if (retryTimer == null) retryTimer = new Timer();
            retryTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Inside the 1..3 window, one retry is spent and the fetch is made. At 0 the
                    // budget is put back to 3 and no fetch is made.
                    if (retriesLeft > 0 && retriesLeft <= 3) {
                        retriesLeft--;
                        Logger.info("Joining Tournament: retriesLeft" + retriesLeft + " status --> fetching tournament details");
                        fetchTournamentDetails(tournamentId);
                    } else
                        retriesLeft = 3;
                }
            }, 6 * 1000);
        } else {
            if (retryTimer != null) {
                try {
                    retriesLeft = 3;
                    // purge drops cancelled tasks and cancel stops the thread; the null lets the
                    // next scheduleRetry(true) build a fresh Timer.
                    retryTimer.purge();
                    retryTimer.cancel();
                    retryTimer = null;
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        }
    }

    /**
     * Shows the lobby's refund notice after timer seconds; for example, 20 becomes a 20000 ms
     * delay. Only the first call with true schedules anything, because delayHandler is kept
     * afterwards.
     */
    public final void scheduleRefundDialog(boolean status, int timer, String msg) {
        if (status && delayHandler == null) {
            progressBar.setVisibility(View.VISIBLE);
            delayHandler = new Handler();
            delayHandler.postDelayed(() -> {
                showRefundDialog(msg);
            }, (timer * 1000));
        } else {
            // Cancelling removes the pending callback but keeps delayHandler, so later calls with
            // true are ignored.
            if (delayHandler != null) {
                try {
                    delayHandler.removeCallbacksAndMessages(null);
                } catch (Exception ex) {
                    Logger.logError(ex);
                }
            }
        }
    }
}
