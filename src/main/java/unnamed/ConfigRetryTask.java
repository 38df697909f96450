package unnamed;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer task that restarts the config fetch with the same firstTime flag. It runs once on its own
 * timer, which it ends as it runs.
 */
public class ConfigRetryTask extends TimerTask {

    public final ConfigFetcher fetcher;
    public final Timer timer = new Timer();

    public ConfigRetryTask(ConfigFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void run() {
        timer.cancel();
        fetcher.connectionManager.startConfigFetch(fetcher.firstTime);
    }
}
