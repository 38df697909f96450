package unnamed;

import java.util.concurrent.Executor;

/**
 * Stand-in for the ads SDK's executor leaf of its dependency graphs: a provider of the one
 * background executor the graphs share.
 */
public interface ExecutorFactory {
    static AdsGraphProvider create() {
        return AdsGraphInstance.of(AdsGraphExecutor.get());
    }

    static Executor provide() {
        return AdsGraphExecutor.get();
    }
}
