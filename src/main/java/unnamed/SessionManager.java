package unnamed;

/**
 * Process-wide session state: the one socket connection, the stored login reply, the REST tokens
 * and the last login error.
 */
public class SessionManager {

    /** Where the app fetches its server config; every other URL comes from that reply. */
    public static class ServerUrls {
        public static String chooseServerUrl = System.getProperty("ludo.config.url", "http://127.0.0.1:8080/chooseServer");
    }

    public static SessionManager instance;

    public ConnectionManager connectionManager = new ConnectionManager();
    public UserStore userStore = new UserStore();
    /** The user left the app (the home screen's Leave): a socket disconnect is not followed by a reconnect. */
    public boolean appPaused;
    public boolean sessionActive;
    public String gameToken;
    public int lastErrorCode;
    public String lastErrorMessage;
    public String loginType;
    public String referralCode;
    public int unreadCount;
    public String osVersion;
    /** REST access token and its expiry time in ms (0 = unknown). */
    public String accessToken;
    public long tokenExpiry;
    public String profilePicUrl;
    /** The app font for views built in code; null keeps the default font. */
    public android.graphics.Typeface typeface;
    /** Screen size in px; screens scale their 720x1280 design values by it. */
    public int screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight = android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    /** Games finished (WD) since the rate-us dialog last showed; it shows again at rateUsGameThreshold (0: never), from the server's config. */
    public int gamesPlayed;
    public int rateUsGameThreshold;
    /** A session notice (alternate: the stronger one) waits for the home screen. */
    public boolean pendingNotice;
    public boolean pendingNoticeAlternate;
    /** The user was removed from a table; the home screen says so (lastErrorMessage). */
    public boolean thrownOutOfTable;

    /** Takes the screen size from the app's display (the login screen calls it at start). */
    public void init(android.content.Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;
    }

    /** A count with thousands separators ("12,345"). */
    public String formatNumber(long value) {
        return java.text.NumberFormat.getIntegerInstance(java.util.Locale.US).format(value);
    }

    /** A player name for the result rows: names longer than 12 characters are cut to 12 plus "...". */
    public String formatName(String name) {
        return name != null && name.length() > 12 ? name.substring(0, 12) + "..." : name;
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }
}
