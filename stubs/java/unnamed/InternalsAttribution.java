package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import org.json.JSONObject;

/*
 * Stand-ins for the deep-link attribution SDK's request classes (the SDK whose session
 * AnalyticsInitializer stands in for; it can't be had here), written from their callers in
 * unnamed/. Its stored values live in the app's SharedPreferences; an unset one reads
 * "bnc_no_value".
 */

/** A request to the attribution server: its path, its JSON body and the stored values. */
abstract class ServerRequest {
    final Context context;
    final String requestPath;
    final SharedPrefsHelper prefHelper;
    JSONObject post;
    boolean constructError;

    ServerRequest(Context context, String requestPath) {
        this.context = context;
        this.requestPath = requestPath;
        this.prefHelper = SharedPrefsHelper.getInstance(context);
    }

    ServerRequest(String requestPath, JSONObject post, Context context) {
        this(context, requestPath);
        this.post = post;
    }

    void setPostData(JSONObject post) {
        this.post = post;
    }

    JSONObject getPost() {
        return post;
    }

    abstract void onRequestSucceeded(ServerResponse response, AnalyticsInitializer initializer);

    abstract void onRequestError(int statusCode, String reason);

    abstract void clearCallbacks();

    abstract boolean isGetRequest();

    abstract boolean isSkipped();
}

class ServerResponse {
}

enum RequestPath {
    RegisterClose("v1/close");

    private final String path;

    RequestPath(String path) {
        this.path = path;
    }

    String getPath() {
        return path;
    }
}

enum RequestKey {
    DeviceFingerprintID("device_fingerprint_id"),
    IdentityID("identity_id"),
    SessionID("session_id"),
    LinkClickID("link_click_id"),
    ContentDiscovery("cd"),
    AppVersion("app_version");

    private final String key;

    RequestKey(String key) {
        this.key = key;
    }

    String getKey() {
        return key;
    }
}

/** The stored attribution values. */
final class SharedPrefsHelper {
    static final String NO_VALUE = "bnc_no_value";
    final SharedPreferences prefs;

    private SharedPrefsHelper(Context context) {
        prefs = context.getSharedPreferences("attribution_prefs", Context.MODE_PRIVATE);
    }

    static SharedPrefsHelper getInstance(Context context) {
        return new SharedPrefsHelper(context);
    }

    boolean getBoolean(String key) {
        return prefs.getBoolean(key, false);
    }

    String getString(String key) {
        return prefs.getString(key, NO_VALUE);
    }

    String getDeviceFingerprintId() {
        return getString("bnc_device_fingerprint_id");
    }

    String getIdentityId() {
        return getString("bnc_identity_id");
    }

    String getSessionId() {
        return getString("bnc_session_id");
    }

    String getLinkClickId() {
        return getString("bnc_link_click_id");
    }

    void setLinkClickId(String linkClickId) {
        prefs.edit().putString("bnc_link_click_id", linkClickId).apply();
    }
}

/** Content the user was shown from a link; null until some is discovered. */
final class ContentDiscoveryManager {
    private static final ContentDiscoveryManager instance = new ContentDiscoveryManager();
    JSONObject discoveryData;

    static ContentDiscoveryManager getInstance() {
        return instance;
    }

    JSONObject getContentDiscoveryData(Context context) {
        return discoveryData;
    }
}

/** The app's version name, read once the application is running (null before). */
final class VersionHolder {
    private static VersionHolder instance;
    private final String appVersion;

    private VersionHolder(String appVersion) {
        this.appVersion = appVersion;
    }

    static synchronized VersionHolder getInstance() {
        Context context = AppContext.getApplicationContext();
        if (instance == null && context != null) {
            String version = null;
            try {
                version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                // no package info: the version stays null
            }
            instance = new VersionHolder(version);
        }
        return instance;
    }

    String getAppVersion() {
        return appVersion;
    }
}
