package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the ads/measurement SDK's executor factory interface (Play services internals, not
 * available here); DefaultExecutorFactory implements it.
 */
public interface ExecutorFactory {
    ExecutorService createCachedExecutor(int priority);

    ExecutorService createSingleThreadExecutor(int priority);
}
