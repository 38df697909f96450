package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the ads SDK's future helpers (Google Mobile Ads internals, not available here):
 * only the timed-future interface is used.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    public interface TimedFuture<V> extends Future<V> {
        @Override
        V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException;
    }
}
