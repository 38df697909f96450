package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Stand-in for the ads SDK's future helpers (Guava Futures-like): a deadline on a future, a
 * callback told of its outcome, and the timed-future interface.
 */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** The future's outcome, or a TimeoutException if it is not done within the time. */
    static <T> k53<T> withTimeout(k53<T> input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        CompletableFuture<T> result = new CompletableFuture<>();
        input.future.whenComplete((value, error) -> {
            if (error != null) {
                result.completeExceptionally(error);
            } else {
                result.complete(value);
            }
        });
        ScheduledFuture<?> timer = scheduler.schedule(
                () -> result.completeExceptionally(new TimeoutException()), time, unit);
        result.whenComplete((value, error) -> timer.cancel(false));
        return new k53<>(result);
    }

    /** Tells the callback, on the executor, of the future's value or failure. */
    static <T> k53<T> catching(k53<T> input, z43 callback, Executor executor) {
        input.future.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.a(error instanceof CompletionException && error.getCause() != null ? error.getCause() : error);
            }
        }, executor);
        return input;
    }

    public interface TimedFuture<V> extends Future<V> {
        @Override
        V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException;
    }
}
