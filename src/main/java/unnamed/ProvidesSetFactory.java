/*
 * Factory whose get passes the current values of its two providers to UrlProvider.provideSet and
 * returns the resulting set of executor-bound listeners.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Executor;

public final class ProvidesSetFactory implements al3 {
  public final il3<ListenerSource> primaryProvider;
  public final il3<Executor> executorProvider;

  public ProvidesSetFactory(UrlProvider urlProvider, il3<ListenerSource> primaryProvider, il3<Executor> executorProvider) {
    this.primaryProvider = primaryProvider;
    this.executorProvider = executorProvider;
  }

  public static ProvidesSetFactory create(UrlProvider urlProvider, il3<ListenerSource> primaryProvider, il3<Executor> executorProvider) {
    return new ProvidesSetFactory(urlProvider, primaryProvider, executorProvider);
  }

  @Override
  public final Object get() {
    // Both providers are queried again on every get call, so nothing is cached in this factory.
    Set<ExecutorBinding<Listener>> set = UrlProvider.provideSet(primaryProvider.get(), executorProvider.get());
    fl3.b(set, "Cannot return null from a non-@Nullable @Provides method");
    return set;
  }
}
