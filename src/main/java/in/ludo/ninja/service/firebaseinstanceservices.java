/*
 * Saves each new Firebase messaging token and reports it. The token is stored in the static
 * refreshedToken field and in preferences, pushed to CleverTap and the analytics manager, and sent
 * to the server as an FCM_TOKEN request.
 */
package in.ludo.ninja.service;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;

import in.ludo.ninja.utils.PreferenceManagerApp;

import org.json.JSONObject;

import unnamed.RequestSender;
import unnamed.AppLog;
import unnamed.AnalyticsManager;
import unnamed.Logger;

public class firebaseinstanceservices extends FirebaseMessagingService {
    public static String refreshedToken;
    @Override
    public void onNewToken(String token) {
        AppLog.log("MyFirebaseIIDService", "Refreshed token: " + token);
        refreshedToken = token;
        PreferenceManagerApp.setRegistrationId(token);
        try {
            // A failure in any step of this block is logged and skips the steps after it; the
            // token has already been saved above.
            CleverTapAPI clevertapDefaultInstance = AnalyticsManager.getInstance().getTracker(this);
            clevertapDefaultInstance.pushFcmRegistrationId(token, true);
            AnalyticsManager.getInstance().registerFcmToken(token, this);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("fcmToken", token);
            RequestSender.send(jsonObject, "FCM_TOKEN");
        }
        catch (Exception e) {
            Logger.logError(e);
        }
    }

}
