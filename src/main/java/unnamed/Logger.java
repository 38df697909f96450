package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** App log: logcat, plus a dated line in the app's log file for logToFile. */
public class Logger {

    public static final String TAG = "LUDO_LOGS";
    public static String userId = "";

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void setUserId(String id) {
        userId = id;
    }

    /** Appends the message to files/app.log, with time and user id. */
    public static synchronized void logToFile(String message, Context context) {
        info(message);
        if (context == null) {
            return;
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), "app.log"), true)) {
            writer.write(time + " [" + userId + "] " + message + "\n");
        } catch (Exception e) {
            logError(e);
        }
    }
}
