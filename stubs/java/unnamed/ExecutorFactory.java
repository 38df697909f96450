package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the ads/measurement SDK's executor factory (Play services internals, not available
 * here): DefaultExecutorFactory implements it; as a leaf of the ads graphs it provides the one
 * background executor the graphs share.
 */
public interface ExecutorFactory {
    ExecutorService createCachedExecutor(int priority);

    ExecutorService createSingleThreadExecutor(int priority);

    static AdsGraphProvider create() {
        return AdsGraphInstance.of(AdsGraphExecutor.get());
    }

    static Executor provide() {
        return AdsGraphExecutor.get();
    }
}
