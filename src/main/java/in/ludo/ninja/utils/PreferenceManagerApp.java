package in.ludo.ninja.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

import unnamed.AppConfig;
import unnamed.AppsRequest;
import unnamed.CouponsResponse;
import unnamed.Logger;
import unnamed.PaymentConfig;
import unnamed.ServiceGenerator;
import unnamed.UserDetailsResponse;

/**
 * The application: holds the remote feature config, the payment config and the user details of
 * this run, and the user's stored preferences (login, tokens, device id).
 */
public class PreferenceManagerApp extends CommonApplication {

    public static PreferenceManagerApp instance;

    /** The remote feature config ("remoteConfig" of the server config). */
    public AppConfig socketService;
    public PaymentConfig paymentManager;
    /** The user details last fetched (getUserDetails). */
    public UserDetailsResponse apiService;
    /** The coupon list last fetched (CouponsActivity, GET_COUPONS). */
    public CouponsResponse gameManager;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public static Context getAppContext() {
        return instance;
    }

    public static SharedPreferences prefs() {
        return instance.getSharedPreferences("ludo_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getFlag(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putFlag(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getLoginType() { return getString("loginType"); }
    public static void setLoginType(String value) { putString("loginType", value); }
    public static boolean isLoggedIn() { return getFlag("loggedIn"); }
    public static void setLoggedIn(boolean value) { putFlag("loggedIn", value); }
    /** Set once the first screens have run, so a logout can restart the login screen. */
    public static boolean isReady() { return getFlag("ready"); }
    public static void setReadyFlag(boolean value) { putFlag("ready", value); }
    // Not getUserId(): Context has an instance method of that name.
    public static String getSavedUserId() { return getString("userId"); }
    public static void setUserId(String value) { putString("userId", value); }
    public static String getUserName() { return getString("userName"); }
    public static void setUserName(String value) { putString("userName", value); }
    public static String getUserEmail() { return getString("userEmail"); }
    public static void setUserEmail(String value) { putString("userEmail", value); }
    public static String getSignupPhoneNumber() { return getString("signupPhoneNumber"); }
    public static void setSignupPhoneNumber(String value) { putString("signupPhoneNumber", value); }
    public static String getLastAccessToken() { return getString("lastAccessToken"); }
    public static void setLastAccessToken(String value) { putString("lastAccessToken", value); }
    public static String getRefreshToken() { return getString("refreshToken"); }
    public static void setRefreshToken(String value) { putString("refreshToken", value); }
    public static String getGoogleToken() { return getString("googleToken"); }
    public static void setGoogleToken(String value) { putString("googleToken", value); }
    /** The device id sent with config fetches and logins. */
    public static String getMacId() { return getString("macId"); }
    public static void setMacId(String value) { putString("macId", value); }
    public static String getFirebaseId() { return getString("firebaseId"); }
    public static void setFirebaseId(String value) { putString("firebaseId", value); }
    public static void setOfferTag(String value) { putString("offerTag", value); }
    public static void setRegistrationId(String value) { putString("registrationId", value); }
    public static void setSignedUp(boolean value) { putFlag("signedUp", value); }
    public static boolean isGameRated() { return getFlag("gameRated"); }
    public static void setGameRated(boolean value) { putFlag("gameRated", value); }
    /** The user's music switch; on until turned off. */
    public static boolean isMusicOn() { return prefs().getBoolean("musicOn", true); }
    public static void setMusicOn(boolean value) { putFlag("musicOn", value); }
    public static boolean isNotificationEnabled() { return prefs().getBoolean("notificationEnabled", true); }

    /** Sends the package names of the installed apps to the server (saveApps); call off the main thread. */
    public static void pushInstalledApps() {
        try {
            AppsRequest request = new AppsRequest();
            for (ApplicationInfo app : instance.getPackageManager().getInstalledApplications(0)) {
                request.apps.add(app.packageName);
            }
            ServiceGenerator.getApiService().saveApps(request).execute();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
    public static String getProfilePic() { return getString("profilePic"); }
    public static void setProfilePic(String value) { putString("profilePic", value); }
    /** The sign-up bonus the login reply offers (data.bonusAmount), "0" when none. */
    public static String getBonusAmount() {
        org.json.JSONObject data = unnamed.SessionManager.getInstance().userStore.getData();
        return data == null ? "0" : data.optString("bonusAmount", "0");
    }
    public static void setTimeBankTipCount(int value) { prefs().edit().putInt("timeBankTipCount", value).apply(); }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Network type and state, sent with each login. */
    public static JSONObject getNetworkInfoJson() {
        JSONObject json = new JSONObject();
        try {
            ConnectivityManager cm = (ConnectivityManager) instance.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            json.put("connected", info != null && info.isConnected());
            json.put("type", info == null ? "none" : info.getTypeName());
        } catch (Exception e) {
            Logger.logError(e);
        }
        return json;
    }
}
