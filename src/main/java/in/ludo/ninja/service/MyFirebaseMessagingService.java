/*
 * Turns each incoming Firebase message into a system notification. onMessageReceived logs the
 * sender and body, then passes the message to showNotification. A data message with the wzrk_pn
 * key that CleverTap recognises, and that has no useCustomNotification key, is handed to CleverTap
 * to render. Any other data message builds a notification that opens Activity_splash with a JSON
 * NotificationPayload chosen by its type field. A message with no data but with a notification
 * part shows its title and body with no tap action, and every post here uses id 617, so each new
 * one replaces the previous one.
 */
package in.ludo.ninja.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.Activity_splash;

import java.util.Map;

import androidx.core.app.NotificationCompat;
import com.google.gson.Gson;
import unnamed.NotificationPayload;
import unnamed.AppLog;
import unnamed.NotificationHelper;
import unnamed.Logger;

@Instrumented
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        AppLog.log("MyFirebaseMsgService", "From: " + remoteMessage.getFrom());
        AppLog.log("MyFirebaseMsgService", "Notification Message Body: " + remoteMessage.getData().get("body"));

        //Calling method to generate notification
        showNotification(remoteMessage);
    }


    public final void showNotification(RemoteMessage remoteMessage) {

        try {
            NotificationHelper notificationHelper = new NotificationHelper(this);
            NotificationCompat.Builder notificationBuilder;
            // Every data entry is copied into a Bundle so that CleverTap can inspect it. The
            // presence of the useCustomNotification key opts out of CleverTap rendering, whatever
            // its value.
            if (remoteMessage.getData().containsKey("wzrk_pn")) {
                Boolean shouldUseCustom = false;
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                    if (entry.getKey().equals("useCustomNotification")) {
                        shouldUseCustom = true;
                    }
                }
                CleverTapAPI.NotificationInfo info = CleverTapAPI.getNotificationInfo(extras);
                // CleverTap posts the notification itself, so the method returns before building
                // its own.
                if (info.fromCleverTap && !shouldUseCustom) {
                    extras.putString("notification", "UsingCleverTap");
                    CleverTapAPI.createNotification(getApplicationContext(), extras);
                    return;
                }
            }
            if (remoteMessage.getData().size() > 0) {
                Map<String, String> messageData = remoteMessage.getData();
                String title = messageData.get("title");
                String body = messageData.get("body");
                // A missing or non-numeric type throws here; the outer catch logs it and no
                // notification is shown.
                Integer messageType = Integer.valueOf(messageData.get("type"));
                notificationBuilder = notificationHelper.createBuilder(title, body);
                Intent resultIntent = new Intent(this, Activity_splash.class);
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                resultIntent.putExtra("type", messageType);
                NotificationPayload notificationData = new NotificationPayload(0);
                // Types 1, 5 and 6 also copy ltid, url or ticketId from the data. Types 2, 3, 4
                // and 7 carry only the type, and any other number becomes 0.
                switch (messageType) {
                    case 1:
                        notificationData.type = 1;
                        notificationData.ltid = messageData.get("ltid");
                        break;
                    case 2:
                        notificationData.type = 2;
                        break;
                    case 3:
                        notificationData.type = 3;
                        break;
                    case 4:
                        notificationData.type = 4;
                        break;
                    case 5:
                        notificationData.type = 5;
                        notificationData.url = messageData.get("url");
                        break;
                    case 6:
                        notificationData.type = 6;
                        notificationData.ticketId = messageData.get("ticketId");
                        break;
                    case 7:
                        notificationData.type = 7;
                        break;
                    default:
                        notificationData.type = 0;
                        break;
                }
                Gson gson = new Gson();
                resultIntent.putExtra("notification", GsonInstrumentation.toJson(gson, notificationData));
                // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent
                // takes the new extras, so a tap carries the latest payload. FLAG_ONE_SHOT lets
                // the intent fire only once.
                PendingIntent resultPendingIntent =
                        PendingIntent.getActivity(this,
                                0,
                                resultIntent,
                                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                notificationBuilder.setContentIntent(resultPendingIntent);
                Notification newMessageNotification = notificationBuilder.build();
                // Adds the system default sound, vibration and lights on top of what the builder
                // set.
                newMessageNotification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
                notificationHelper.getNotificationManager().notify(617, newMessageNotification);
            }
            else if (remoteMessage.getNotification() != null) {
                notificationBuilder = notificationHelper.createBuilder(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                Notification newMessageNotification = notificationBuilder.build();
                newMessageNotification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
                notificationHelper.getNotificationManager().notify(617, newMessageNotification);

            }
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }
}
