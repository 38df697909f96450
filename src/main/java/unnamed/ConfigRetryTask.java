package unnamed;

import java.util.TimerTask;

/**
 * Timer task that restarts the config fetch with the same firstTime flag.
 */
public class ConfigRetryTask extends TimerTask {

    public final ConfigFetcher fetcher;

    public ConfigRetryTask(ConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        fetcher.connectionManager.startConfigFetch(fetcher.firstTime);
    }
}
