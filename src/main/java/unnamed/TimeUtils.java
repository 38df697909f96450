package unnamed;

/**
 * Server-aligned clock: the device time corrected by the offset last measured against the server.
 */
public class TimeUtils {

    public static volatile long serverOffset = 0;

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + serverOffset;
    }

    public static volatile boolean synced;

    /**
     * Measures serverOffset in the background against the config's externalTimeStampUrl, whose reply
     * is the server time in ms (a bare number or {"timestamp": ms}); once per run unless force.
     */
    public static void sync(android.content.Context context, boolean force) {
        AppConfig config = ((in.ludo.ninja.utils.PreferenceManagerApp) context.getApplicationContext()).socketService;
        if ((synced && !force) || config == null || config.externalTimeStampUrl == null || config.externalTimeStampUrl.isEmpty()) {
            return;
        }
        synced = true;
        String url = config.externalTimeStampUrl;
        new Thread(() -> {
            try {
                long sent = System.currentTimeMillis();
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                String body;
                try (java.util.Scanner scanner = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                    body = scanner.hasNext() ? scanner.next().trim() : "";
                }
                long received = System.currentTimeMillis();
                long serverTime = body.startsWith("{") ? new org.json.JSONObject(body).getLong("timestamp") : Long.parseLong(body);
                serverOffset = serverTime - (sent + received) / 2;
            } catch (Exception e) {
                synced = false;
                Logger.logError(e);
            }
        }).start();
    }
}
