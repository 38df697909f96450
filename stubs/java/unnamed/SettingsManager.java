package unnamed;

/**
 * Stand-in for the ads SDK's flag store (Google Mobile Ads internals, not available here). With no
 * ads server to send overrides, every flag reads as the default its key declares.
 */
public final class SettingsManager {
    private static final SettingsManager instance = new SettingsManager();

    public static SettingsManager getInstance() {
        return instance;
    }

    public <T> T get(AdConfigKeys.Key<T> key) {
        return key.defaultValue;
    }
}
