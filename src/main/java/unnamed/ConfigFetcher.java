/*
 * Fetches the remote config with one HTTP GET on a worker thread, applies its sections to app-wide
 * state, saves it, and then either opens the socket or notifies the event handler.
 * startConfigFetch builds the thread and keeps it in the manager's reconnectThread field, and
 * every exit path here clears that field so a later call can start a new thread. A failed request,
 * or a failure while saving or connecting, schedules a ConfigRetryTask. That task calls
 * startConfigFetch again after 1 s with the same firstTime flag. A failure while applying the
 * sections is only logged.
 */
package unnamed;

import android.os.Build;

import com.google.gson.Gson;

import in.ludo.ninja.R;
import in.ludo.ninja.utils.PreferenceManagerApp;


import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

public class ConfigFetcher implements Runnable {

    /**
     * Supplies the context, readResponse, sendToHandler and the reconnectThread field that gates
     * how many fetch threads can start.
     */
    public final ConnectionManager connectionManager;
    /**
     * True makes a saved config lead to connectOrPromptLogin; false only posts code 2769 to the
     * event handler.
     */
    public final boolean firstTime;

    public ConfigFetcher(ConnectionManager connectionManager, boolean firstTime) {
        this.connectionManager = connectionManager;
        this.firstTime = firstTime;
    }

    @Override
    public void run() {
        try {
            try {
                JSONObject response;
                Logger.info("Fetching Config Now");
                SessionManager.getInstance().osVersion = Build.VERSION.RELEASE;
                BasicHttpParams httpParameters = new BasicHttpParams();
                // A 15 s connect timeout and a 15 s read timeout are set here.
                HttpConnectionParams.setConnectionTimeout(httpParameters, 15000);
                HttpConnectionParams.setSoTimeout(httpParameters, 15000);
                // Both timeouts are passed in through httpParameters, so a server that does not
                // answer ends in the catch below after about 15 s.
                HttpClient client = new ContextHttpClient(httpParameters, connectionManager.context.getApplicationContext());
                client.getParams().setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
                HttpGet httpGet = new HttpGet(SessionManager.ServerUrls.chooseServerUrl);
                httpGet.addHeader("appname", "in.ludo.ninjagold");
                httpGet.addHeader("language", LanguageUtil.getLanguage(connectionManager.context, "en"));
                // The device id may still be empty on a first run, because loadMacAddress runs
                // only after the config has been saved below.
                httpGet.addHeader("deviceid", PreferenceManagerApp.getMacId());
                try {
                    Logger.info("Executing Choose Server Call");
                    Logger.logToFile("Executing Choose Server Call", connectionManager.context.getApplicationContext());
                    // make GET request to the given URL
                    HttpResponse httpRes = client.execute(httpGet);
                    Logger.info("httpres :: " + httpRes);
                    // readResponse does not return null. An unreadable or non-JSON body comes back
                    // as {"m_mode": true}, so it counts as a success here and no retry is
                    // scheduled.
                    response = connectionManager.readResponse(httpRes.getEntity().getContent());
                } catch (Exception e) {
                    Logger.info("Request Config Connection Failed Calling Again");
                    Logger.logToFile("Request Config Connection Failed Calling Again", connectionManager.context.getApplicationContext());
                    connectionManager.reconnectThread = null; // Always needed to ensure new thread is created after failure
                    ConfigRetryTask retry = new ConfigRetryTask(ConfigFetcher.this);
                    // The retry runs 1 s later on the task's own timer. Returning skips the rest,
                    // but the outer finally still clears reconnectThread before the retry calls
                    // startConfigFetch.
                    retry.timer.schedule(retry, 1000);
                    Logger.logError(e);
                    return;
                }
                // All sections share one try, so an exception in one skips the sections after it;
                // saving and connecting below run either way.
                try {
                    if (response != null) {
                        // A missing "remoteConfig" is read as empty and skipped; the sections after
                        // it still apply. That includes readResponse's failure object {"m_mode": true}.
                        // Saving and connecting below still go ahead.
                        String remoteConfig = response.optString("remoteConfig", "");
                        if (!remoteConfig.isEmpty()) {
                            ((PreferenceManagerApp) connectionManager.context.getApplicationContext()).socketService = new Gson().fromJson(remoteConfig, AppConfig.class);
                            SessionManager.getInstance().rateUsGameThreshold = ((PreferenceManagerApp) connectionManager.context.getApplicationContext()).socketService.rateUsGameThreshold;
                            AppUtils.resetAppLock(connectionManager.context);
                        }
                    }

                    if (response != null && response.has("paymentConfig")) {
                        String paymentConfig = response.getString("paymentConfig");
                        if (!paymentConfig.isEmpty()) {
                            ((PreferenceManagerApp) connectionManager.context.getApplicationContext()).paymentManager = new Gson().fromJson(paymentConfig, PaymentConfig.class);
                        }
                    }

                    if (response != null && response.has("tournamentFilters")) {
                        JSONObject obj = response.getJSONObject("tournamentFilters");
                        if (obj != null) {
                            // The filters are replaced as a whole with each fetch that carries
                            // them.
                            TournamentRegistry.filters = new Gson().fromJson(obj.toString(), TournamentFilters.class);
                        }
                    }

                    if (response != null && response.has("iplog")) {
                        JSONObject obj = response.getJSONObject("iplog");
                        Logger.info(obj.toString());
                        JSONObject iplogObj = response.getJSONObject("iplog");
                        Logger.logToFile(iplogObj.toString(), connectionManager.context.getApplicationContext());
                    }

                    if (response != null && response.has("ninjaEligibility")) {
                        JSONObject obj = response.getJSONObject("ninjaEligibility");
                        // The eligibility object is forwarded as JSON text under code 2771, with
                        // hasMessage set so msg.obj carries it.
                        connectionManager.sendToHandler(2771, obj.toString(), true);
                    }
                } catch (Exception e) {
                    Logger.logError(e);
                }

                try {
                    Logger.info("CONFIG DATA - " + response.toString());
                    Logger.logToFile("CONFIG DATA - " + response.toString(), connectionManager.context.getApplicationContext());
                    // The whole response is saved, including the failure object from readResponse.
                    AppConfig.getInstance().saveRemoteConfig(response);
                    Logger.info("MAC ID :: " + PreferenceManagerApp.getMacId() + " " + PreferenceManagerApp.getMacId().length());
                    // A MAC id is looked up only when none is stored; loadMacAddress stores what
                    // it finds for later requests.
                    if (PreferenceManagerApp.getMacId().length() <= 0) {
                        connectionManager.loadMacAddress();
                    }

                    if (firstTime) {
                        Logger.info("Calling socket connection from Connection Manager on Request Config for the first time");
                        connectionManager.connectOrPromptLogin(connectionManager.context.getString(R.string.error_socket_disconnection));
                    } else {
                        connectionManager.sendToHandler(2769, "", false);
                    }

                } catch (Exception e) {
                    // Same retry as a failed request, here reached when saving, the MAC lookup or
                    // the follow-up step throws.
                    Logger.info("Request Config Connection Failed Calling Again");
                    Logger.logToFile("Request Config Connection Failed Calling Again", connectionManager.context.getApplicationContext());
                    connectionManager.reconnectThread = null; // Always needed to ensure new thread is created after failure
                    ConfigRetryTask retry = new ConfigRetryTask(ConfigFetcher.this);
                    retry.timer.schedule(retry, 1000);
                    Logger.logError(e);
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        } finally {
            // startConfigFetch starts only a thread in the NEW state, so this reset is what lets
            // each later fetch, retries included, run.
            connectionManager.reconnectThread = null;
        }
    }
}
