/*
 * Builds an AdService on demand from six injected providers. Construction only stores the
 * providers. Each get call asks every provider for its value and passes the results to a new
 * AdService, so nothing is resolved until get runs and each call yields a separate AdService
 * object.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.zzb;
import com.google.android.gms.internal.ads.zzbbg;

import java.util.concurrent.Executor;

/**
 * The {@link InstanceFactory} responsible for creating the {@link AdService}.
 */
public final class AdServiceFactory implements InstanceFactory {

  public final InstanceProvider<Context> contextProvider;
  public final InstanceProvider<Executor> executorProvider;
  public final InstanceProvider<Clock2> clockProvider;
  public final InstanceProvider<zzbbg> versionInfoProvider;
  public final InstanceProvider<zzb> adsInternalProvider;
  public final InstanceProvider<ScheduledExecutor> scheduledExecutorProvider;

  public AdServiceFactory(
      InstanceProvider<Context> contextProvider,
      InstanceProvider<Executor> executorProvider,
      InstanceProvider<Clock2> clockProvider,
      InstanceProvider<zzbbg> versionInfoProvider,
      InstanceProvider<zzb> adsInternalProvider,
      InstanceProvider<ScheduledExecutor> scheduledExecutorProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
    this.clockProvider = clockProvider;
    this.versionInfoProvider = versionInfoProvider;
    this.adsInternalProvider = adsInternalProvider;
    this.scheduledExecutorProvider = scheduledExecutorProvider;
  }

  @Override
  public final Object get() {
    // Each provider is read once per call, in the order AdService takes its arguments; keep the
    // two lists aligned when adding a dependency.
    Context context = contextProvider.get();
    Executor executor = executorProvider.get();
    Clock2 clock2 = clockProvider.get();
    zzbbg zzbbg = versionInfoProvider.get();
    zzb zzb = adsInternalProvider.get();
    ScheduledExecutor scheduledExecutor = scheduledExecutorProvider.get();
    // A new instance is returned on every call, typed as Object to satisfy InstanceFactory, so
    // callers cast it.
    return new AdService(
        context,
        executor,
        clock2,
        zzbbg,
        zzb,
        scheduledExecutor
    );
  }
}
