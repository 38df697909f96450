/*
 * Fetches a result through a fallback loader, bounded by a timeout, for requests that carry a slot
 * id. canHandle requires a non-null slot id and a pass from the loader's own check. fetch submits
 * work to the executor provider. That work wraps the loader's future in a timeout of
 * params.timeout seconds on timeoutExecutor and routes failures to a BannerFailureHandler. It then
 * runs the request and the fetch as one task through taskRunner.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutFetcher implements Fetcher<FetchResult> {
    public final BannerAdLoader fallbackSource;
    public final Scheduler scheduler;
    public final ExecutorProvider executorProvider;
    public final ScheduledExecutorService timeoutExecutor;
    public final TaskRunner taskRunner;

    public TimeoutFetcher(TaskRunner taskRunner, final BannerAdLoader fallbackSource,
                          final Scheduler scheduler, final ScheduledExecutorService timeoutExecutor,
                          final ExecutorProvider executorProvider) {
        this.taskRunner = taskRunner;
        this.fallbackSource = fallbackSource;
        this.scheduler = scheduler;
        this.timeoutExecutor = timeoutExecutor;
        this.executorProvider = executorProvider;
    }

    @Override
    public final boolean canHandle(RequestInfo requestInfo, RequestParams params) {
        // A null slot id returns false before the loader is consulted.
        return requestInfo.config.settings.getSlotId() != null &&
                fallbackSource.b(requestInfo, params);
    }

    @Override
    public final ListenableFuture<FetchResult> fetch(final RequestInfo requestInfo, final RequestParams params) {
        // The whole fetch runs on the executor provider.
        return executorProvider.submit(() -> {
            final FetchRequest request = new FetchRequest(requestInfo, params, null);
            // The lambda is lazy: the loader call and the timer start only when the task runner
            // invokes it, with params.timeout counted in seconds.
            final FallbackFetch fetch = new FallbackFetch(requestInfo.config.settings.getSlotId(), () -> FutureUtils.catching(
                    FutureUtils.withTimeout(fallbackSource.a(requestInfo, params), params.timeout, TimeUnit.SECONDS, timeoutExecutor),
                    new BannerFailureHandler(TimeoutFetcher.this),
                    executorProvider));
            // The task's result becomes the value of the future returned by submit.
            return taskRunner.runTask(request, fetch).getResult();
        });
    }

}
