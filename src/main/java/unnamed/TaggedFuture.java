package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The resulting future of an operation. This class will keep track of what operation the future
 * is for, and the result type of the operation.
 *
 * @param <E> The operation type
 * @param <V> The result type
 */
public final class TaggedFuture<E, V> implements ObservableFuture<V> {
  /**
   * tag and name are metadata only. Every Future method passes straight through to delegate, so
   * cancelling this future cancels the delegate.
   */
  public final E tag;
  public final String name;
  public final ObservableFuture<V> delegate;

  public TaggedFuture(E tag, String name, ObservableFuture<V> delegate) {
    this.tag = tag;
    this.name = name;
    this.delegate = delegate;
  }

  /**
   * @return the tag of this operation
   */
  public final E getTag() {
    return tag;
  }

  @Override
  public final void addListener(Runnable runnable, Executor executor) {
    delegate.addListener(runnable, executor);
  }

  /**
   * @return the name of this operation
   */
  public final String getName() {
    return name;
  }

  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    return delegate.cancel(mayInterruptIfRunning);
  }

  @Override
  public final V get() throws InterruptedException, ExecutionException {
    return delegate.get();
  }

  @Override
  public final V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return delegate.get(timeout, unit);
  }

  @Override
  public final boolean isCancelled() {
    return delegate.isCancelled();
  }

  @Override
  public final boolean isDone() {
    return delegate.isDone();
  }

  @Override
  public final String toString() {
    String name = getName();
    int id = System.identityHashCode(this);
    // Capacity is the name length plus 12: one character for @ and up to 11 for an int such as
    // -2147483648. A name of load gives 16. A null name prints as null.
    StringBuilder result = new StringBuilder(String.valueOf(name).length() + 12);
    result.append(name);
    result.append("@");
    result.append(id);
    return result.toString();
  }
}
