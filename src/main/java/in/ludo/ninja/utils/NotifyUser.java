/*
 * Broadcast receiver that posts a daily-bonus notification, but only when the app is not in the
 * foreground and notifications are enabled in preferences. onReceive checks isAppInForeground,
 * builds the notification with a tap action from createLaunchIntent that opens Activity_splash,
 * and posts it with id 0.
 */
package in.ludo.ninja.utils;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import in.ludo.ninja.R;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import in.ludo.ninja.Activity_splash;

import java.util.List;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import unnamed.Logger;

@Instrumented
public class NotifyUser extends BroadcastReceiver {
    public NotificationManagerCompat notificationManager;
    public final boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested. The app counts as foreground if that task has
        // one of its activities on top.
        List<ActivityManager.RunningTaskInfo> task = activityManager != null ? activityManager.getRunningTasks(1) : null;
        // A null ActivityManager or a null task list counts as background.
        if (task != null)
            for (int i = 0; i < task.size(); i++) {
                // Package names are compared case-insensitively.
                if (task.get(i).topActivity.getPackageName().equalsIgnoreCase(context.getPackageName())) {
                    return true;
                }
            }

        return false;
    }
    public PendingIntent createLaunchIntent(Context context) {
        Intent launchIntent;
        launchIntent = new Intent(context, Activity_splash.class);
        // With no update flag, an existing PendingIntent for the same launch intent is reused as it is.
        return PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (!isAppInForeground(context)) {
                // With notifications turned off in preferences, nothing is posted.
                if(PreferenceManagerApp.isNotificationEnabled()) {
                    String appName = context.getResources().getString(R.string.app_name);
                    PendingIntent contentPendingIntent = createLaunchIntent(context);
                    // Posted on the channel id "Ludo"; on Android 8 and later it appears only if
                    // that channel exists.
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Ludo");
                    int smallIcon;
                    String message;
                    // From Lollipop on, the logo becomes the large icon beside a separate small
                    // status icon, and BigTextStyle shows the full message when expanded. Older
                    // versions use the logo as the small icon and plain content text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Bitmap bm = BitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.notification_logo);
                        smallIcon = R.drawable.ic_stat_onesignal_default;
                        mBuilder.setSmallIcon(smallIcon);

                        mBuilder.setLargeIcon(bm);
                        mBuilder.setContentTitle(appName);
                        message = "Your Daily bonus is Ready. Collect now!";
                        mBuilder.setContentText(message);
                        NotificationCompat.BigTextStyle bigtextstyle = new NotificationCompat.BigTextStyle();
                        bigtextstyle.bigText(message);
                        mBuilder.setStyle(bigtextstyle);
                        mBuilder.setWhen(System.currentTimeMillis());
                        mBuilder.setContentIntent(contentPendingIntent);
                    } else {
                        mBuilder.setSmallIcon(R.drawable.notification_logo);
                        mBuilder.setContentTitle(appName);

                        message = "Your Daily bonus is Ready. Collect now!";
                        mBuilder.setContentText(message);
                        mBuilder.setWhen(System.currentTimeMillis());
                        mBuilder.setContentIntent(contentPendingIntent);
                    }
                    notificationManager = NotificationManagerCompat.from(context);
                    // Id 0 differs from the 617 used by the push and alarm notifications, so a
                    // bonus notice does not replace those. Each new bonus notice replaces the
                    // previous one.
                    notificationManager.notify(0, mBuilder.build());
                }
            }
        }
        catch (Exception ex) {
            Logger.logError(ex);
        }
    }

}
