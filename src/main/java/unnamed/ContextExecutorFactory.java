/*
 * Factory whose get() builds an AdLoaderFactory from the current values of four providers:
 * context, zzbbg, base component and executor.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbbg;

import java.util.concurrent.Executor;

public final class ContextExecutorFactory implements Factory {
    public final Provider<Context> contextProvider;
    public final Provider<zzbbg> versionInfoProvider;
    public final Provider<BaseComponent> baseComponentProvider;
    public final Provider<Executor> executorProvider;

    public ContextExecutorFactory(Provider<Context> context, Provider<zzbbg> versionInfoProvider,
                                  Provider<BaseComponent> baseComponentProvider, Provider<Executor> executorProvider) {
        this.contextProvider = context;
        this.versionInfoProvider = versionInfoProvider;
        this.baseComponentProvider = baseComponentProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again and returns a new AdLoaderFactory; nothing is cached
        // here, and the arguments follow the constructor's order.
        return new AdLoaderFactory(this.contextProvider.get(), this.versionInfoProvider.get(), this.baseComponentProvider.get(), this.executorProvider.get());
    }
}
