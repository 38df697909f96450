package unnamed;

/** Stand-in for the Cashfree SDK's settings provider (the SDK can't be had here): one shared instance. */
public class SettingsProvider {

    public static SettingsProvider instance;

    public static synchronized SettingsProvider getInstance() {
        if (instance == null) {
            instance = new SettingsProvider();
        }
        return instance;
    }
}
