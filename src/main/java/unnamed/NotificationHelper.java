/*
 * Wraps the system NotificationManager. Constructing it registers the high-importance channel, and
 * createBuilder returns a builder preset with icon, title, expandable body and auto-cancel, which
 * the caller posts through getNotificationManager. Creating a channel with an id that already
 * exists does not add a second one.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import in.ludo.ninja.R;

/** Builds the app's local notifications on the "Ludo" channel (created on first use on Android 8+). */
public class NotificationHelper {

    public static final String CHANNEL_ID = "Ludo";
    public final Context context;

    public NotificationHelper(Context context) {
        this.context = context;
        // Channels exist only from Android 8 (API 26); on older versions the channel id passed to
        // the builder is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager().createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH));
        }
    }

    public NotificationCompat.Builder createBuilder(String title, String body) {
        // The collapsed view shows setContentText as one line, and BigTextStyle shows the whole
        // body when expanded. Auto-cancel removes the notification once it is tapped.
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true);
    }

    public NotificationManager getNotificationManager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
