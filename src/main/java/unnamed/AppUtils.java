package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import in.ludo.ninja.Activity_splash;
import in.ludo.ninja.utils.PreferenceManagerApp;

/** Small app-wide helpers: the app lock, restarts, number formats. */
public class AppUtils {

    /** This build's version code, as the server knows it. */
    public static final int VERSION_CODE = 10005;

    /**
     * Real-money play is locked for this version when the remote config lists it. Before the
     * config has loaded, the lock saved by the last resetAppLock holds.
     */
    public static boolean hasLockedRealMoney(Context context) {
        AppConfig config = ((PreferenceManagerApp) context.getApplicationContext()).socketService;
        if (config == null) {
            return isAppLocked(context);
        }
        return config.lockedRealMoneyVersions.contains(VERSION_CODE);
    }

    /** The lock saved from the last config, read before the config of this run has loaded. */
    public static boolean isAppLocked(Context context) {
        return PreferenceManagerApp.getFlag("appLocked");
    }

    /** Saves the lock of the config just loaded. */
    public static void resetAppLock(Context context) {
        PreferenceManagerApp.putFlag("appLocked", hasLockedRealMoney(context));
    }

    /** Starts the app over from the splash screen, clearing every screen. */
    public static void restartApp(Context context) {
        Intent intent = new Intent(context, Activity_splash.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** A coin amount with up to two decimals ("80", "12.5"); whole coins only while real money is locked. */
    /** A rank as an ordinal in HTML: 1 -> "1<sup>st</sup>", 12 -> "12<sup>th</sup>", 22 -> "22<sup>nd</sup>". */
    public static String intToString(int rank) {
        int tens = rank % 100, ones = rank % 10;
        String suffix = tens >= 11 && tens <= 13 ? "th" : ones == 1 ? "st" : ones == 2 ? "nd" : ones == 3 ? "rd" : "th";
        return rank + "<sup>" + suffix + "</sup>";
    }

    public static String formatDecimal(double value, boolean locked) {
        return locked ? String.valueOf(Math.round(value)) : new java.text.DecimalFormat("0.##").format(value);
    }

    /** Gold (real-money) extras such as the promotion reward are shown while real money is not locked. */
    public static boolean isGoldEnabled(Context context) {
        return !hasLockedRealMoney(context);
    }

    /** The sign-up steps (language, congratulation) run unless the remote config turns them off. */
    public static boolean isOnboardingEnabled(Context context) {
        AppConfig config = ((PreferenceManagerApp) context.getApplicationContext()).socketService;
        return config == null || config.enableOnboarding;
    }

    /** Real-money offers are not shown where the SIM is from Nepal. */
    public static boolean isRestrictedRegion(Context context) {
        android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && "np".equalsIgnoreCase(telephony.getSimCountryIso());
    }

    /** The remote config shows the RNG certificate row ("showRngCertificate"). */
    public static boolean isCertificateEnabled(Context context) {
        AppConfig config = ((PreferenceManagerApp) context.getApplicationContext()).socketService;
        return config != null && config.showRngCertificate;
    }

    /** The remote config turns menu music on ("enableMusic"). */
    public static boolean isMusicEnabled(Context context) {
        AppConfig config = ((PreferenceManagerApp) context.getApplicationContext()).socketService;
        return config != null && config.enableMusic;
    }

    /** Opens the update page the server named (CHECK_FOR_UPDATE), else the app's store page. */
    public static void openUpdateUrl(Activity activity) {
        String url = TournamentRegistry.updateInfo.updateUrl;
        if (url == null || url.isEmpty()) {
            rateApp(activity);
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /** Opens the app's store page (the store app, else the web store). */
    public static void rateApp(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            } catch (Exception ex) {
                Logger.logError(ex);
            }
        }
    }

    /** A boot-value label: the rupee sign before the amount ("₹ 50"), none while real money is locked. */
    public static String withEmptyPrefix(String amount, boolean locked) {
        return locked ? amount : "\u20b9 " + amount;
    }

    /** A server time (ISO-8601 UTC or epoch ms) as "05 May"; text it can't read is shown as is. */
    public static String formatDayMonth(String time) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        try {
            long millis;
            if (time.matches("\\d+")) {
                millis = Long.parseLong(time);
            } else {
                java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
                iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                millis = iso.parse(time).getTime();
            }
            return new java.text.SimpleDateFormat("dd MMM", java.util.Locale.US).format(new java.util.Date(millis));
        } catch (Exception e) {
            return time;
        }
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
