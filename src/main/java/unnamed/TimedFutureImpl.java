/*
 * Timed future whose timed `get` only forwards to `AbstractTimedFuture` and is final, so
 * subclasses cannot change how timeouts are handled.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TimedFutureImpl<V> extends AbstractTimedFuture<V> implements FutureUtils.TimedFuture<V> {
   @Override
   public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
      return super.get(timeout, unit);
   }
}
