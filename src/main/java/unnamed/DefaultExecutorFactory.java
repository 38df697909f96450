/*
 * Builds executors wrapped by Executors.unconfigurableExecutorService, so callers cannot cast them
 * back to change pool settings. Both methods ignore their int argument.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DefaultExecutorFactory implements ExecutorFactory
{
    @Override
    public final ExecutorService createCachedExecutor(final int n) {
        return Executors.unconfigurableExecutorService(Executors.newCachedThreadPool());
    }
    
    @Override
    public final ExecutorService createSingleThreadExecutor(final int n) {
        final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        // One core thread, one maximum thread and an unbounded queue run tasks one at a time in
        // submission order. Allowing core timeout lets that thread exit after 60 idle seconds; a
        // new thread is made on the next submit.
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), defaultThreadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(threadPoolExecutor);
    }
}
