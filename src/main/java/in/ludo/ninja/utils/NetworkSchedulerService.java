/*
 * Job service that watches for network changes and brings the connection back when a network
 * appears while the socket is down. onCreate gets the ConnectivityManager, onStartJob registers a
 * NetworkCallback through registerCallback, and onStopJob unregisters it. On onAvailable the
 * callback logs the connection strength, then either requests the configuration when no socket URL
 * is known yet or asks the connection manager to connect. It shares the connection manager of the
 * SessionManager singleton.
 */
package in.ludo.ninja.utils;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import in.ludo.ninja.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppLog;
import unnamed.ConnectionStrength;
import unnamed.Logger;
import unnamed.SessionManager;

public class NetworkSchedulerService extends JobService {
    public ConnectivityManager.NetworkCallback networkCallback;
    public ConnectivityManager connectivityManager;
    public SessionManager socketHelper = SessionManager.getInstance();

    public void registerCallback() {

        try {
            // The callback is made once and reused, so onStopJob unregisters the same object that
            // was registered.
            if(networkCallback == null) {
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        // A network that appears while the socket is already connected is ignored.
                        if(!socketHelper.connectionManager.isSocketConnected()) {
                            try {
                                String connectionStrength = ConnectionStrength.getStrength(getApplicationContext());
                                Logger.info("Connection Strength ---> " + connectionStrength);
                                Logger.logToFile("Connection Strength ---> " + connectionStrength, getApplicationContext());
                            } catch (Exception ex) {
                                Logger.logError(ex);
                            }
                            Logger.info("Network is Connected - Network Switch");
                            Logger.logToFile("Network is Connected - Network Switch", getApplicationContext());
                            // Without a socket URL there is nothing to connect to, so the config
                            // is requested first. Before that, code 70 with a connecting text goes
                            // to the handler, and TicketsListActivity's handler shows such a
                            // message in its loader.
                            if(TextUtils.isEmpty(AppConfig.getInstance().getSocketUrl())) {
                                Logger.info("Requesting config on Network Change and Socket Url is Empty");
                                Logger.logToFile("Requesting config on Network Change and Socket Url is Empty", getApplicationContext());
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("message", getString(R.string.connecting));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                socketHelper.connectionManager.sendToHandler(70, JSONObjectInstrumentation.toString(jsonObject), true);
                                socketHelper.connectionManager.startConfigFetch(true);
                            }
                            else {
                                Logger.info("Calling socket connection on Network Change");
                                Logger.logToFile("Calling socket connection on Network Change", getApplicationContext());
                                socketHelper.connectionManager.connectOrPromptLogin(getString(R.string.connecting));
                            }
                        }
                    }
                    @Override
                    public void onLost(Network network) {
                        Logger.info("Network is not Connected - Network Switch");
                        Logger.logToFile("Network is not Connected - Network Switch", getApplicationContext());
                    }
                };
            }
            NetworkRequest networkRequest;
            // The request has no added criteria; onAvailable runs for each network that matches
            // it.
            networkRequest = new NetworkRequest.Builder().build();
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.log("NetworkSchedulerService", "Service created");
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.log("NetworkSchedulerService", "onStartCommand");
        // START_NOT_STICKY means the system does not restart the service for this start if the
        // process is killed.
        return START_NOT_STICKY;
    }
    @Override
    public boolean onStartJob(JobParameters params) {
        // connectivityManager is set in onCreate. If it is null, no callback is registered, but
        // the job still reports itself as running.
        if(connectivityManager != null) {
            AppLog.log("NetworkSchedulerService", "onStartJob");
            registerCallback();
        }
        // Returning true keeps the job active after this method returns, so the callback keeps
        // working until onStopJob.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        AppLog.log("NetworkSchedulerService", "onStopJob");
        try {
            if(networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            }
        } catch (Exception ex) {
            Logger.logError(ex);
        }
        // Returning true asks JobScheduler to reschedule the job after it is stopped.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.log("NetworkSchedulerService", "Service destroyed");
    }
}
