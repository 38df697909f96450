/*
 * Schedules an alarm for each registered tournament and, when the alarm fires, posts a
 * notification whose tap opens the splash screen for that tournament.
 */
package in.ludo.ninja.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import in.ludo.ninja.Activity_splash;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import unnamed.NotificationHelper;
import unnamed.NotificationPayload;

/**
 * Posts a tournament-start reminder that opens Activity_splash with type 1 and the alarm's ltid
 * (as the "notification" payload the splash forwards). schedule() sets it on registration.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /** Sets the reminder of tournament ltid for its start time; one alarm per tournament. */
    public static void schedule(Context context, Long ltid, long startTime) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra("ltid", String.valueOf(ltid));
        // The tournament id, cut to an int, is the request code. Each tournament gets its own
        // PendingIntent, and scheduling the same one again replaces its alarm with the new time.
        // Ids that agree in their low 32 bits share one alarm.
        PendingIntent alarm = PendingIntent.getBroadcast(context, ltid.intValue(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, startTime, alarm);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        NotificationHelper notificationHelper =  new NotificationHelper(context);
        NotificationCompat.Builder notificationBuilder;
        notificationBuilder = notificationHelper.createBuilder("Tournament you registered for is about to start", "Don't miss it. Get on the app now");
        Intent resultIntent = new Intent(context, Activity_splash.class);
        resultIntent.putExtra("type", 1);
        // ltid travels both as a plain extra and inside the JSON payload.
        resultIntent.putExtra("ltid", intent.getStringExtra("ltid"));
        NotificationPayload payload = new NotificationPayload(1);
        payload.setLtid(intent.getStringExtra("ltid"));
        resultIntent.putExtra("notification", new Gson().toJson(payload));
        // With request code 0 and FLAG_UPDATE_CURRENT, a later reminder's extras overwrite an
        // earlier one's, and id 617 replaces its notification, so only the latest tournament stays
        // reachable.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(resultPendingIntent);
        Notification newMessageNotification = notificationBuilder.build();
        newMessageNotification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        notificationHelper.getNotificationManager().notify(617, newMessageNotification);
    }
}
