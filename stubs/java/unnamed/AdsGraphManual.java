package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcmt;
import com.google.android.gms.internal.ads.zzuw;
import com.google.android.gms.internal.ads.zzvc;

import org.json.JSONObject;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Function;

/*
 * Stand-in for the ads SDK's request, banner, mediation and future types that its small loader
 * files (TimeoutFetcher, BannerAdLoader, BannerFailureHandler, AdLoaderFactory, ConfigProvider)
 * read and call; only those members. k53/c53 are the SDK's future and future-helper types.
 */

// A request as the fetchers see it: its config's slot settings and its ad target.
class RequestInfo extends ev2 {
    public RequestConfig config;
    public AdTarget adTarget;
}

class RequestConfig {
    public SlotSettings settings;
}

class SlotSettings {
    private final String slotId;

    SlotSettings(String slotId) {
        this.slotId = slotId;
    }

    public String getSlotId() {
        return slotId;
    }
}

class AdTarget {
    public RequestData requestData;
}

class RequestData {
    public zzvc requestParcel;
}

class ev2 {
}

// Ad response parameters: t size, P session option, r render data, G whether to listen for load.
class su2 {
    public Object t;
    public Object P;
    public wu2 r;
    public boolean G;
}

class RequestParams extends su2 {
    /** Seconds the fallback banner may take. */
    public long timeout;
}

class wu2 {
    public Object a;
    public Object b;
}

class AdSettings {
    public JSONObject responseJson;
    public Object extrasData;
}

class AdapterComponent {
    public AdEvents adEvents() {
        return new AdEvents();
    }

    public <R> R adapterListener() {
        return null;
    }

    public <R> R ad() {
        return null;
    }
}

class AdEvents {
    public void addListener(Object listener, Executor executor) {
    }
}

/** A mediation network's adapter: older adapters take loadAd, newer ones loadAdWithExtras. */
interface MediationAdapter {
    void loadAd(Context context, zzvc requestParcel, String responseJson, AdapterLoadListener listener);

    void loadAdWithExtras(Context context, zzvc requestParcel, String responseJson, Object extras,
            AdapterLoadListener listener);
}

interface AdapterLoadListener {
}

// Futures (Guava ListenableFuture/Futures-like; k53/c53 are their obfuscated names).
interface ListenableFuture<T> extends java.util.concurrent.Future<T> {
    void addListener(Runnable listener, Executor executor);
}

final class AdsGraphFuture<T> extends FutureTask<T> implements ListenableFuture<T> {
    AdsGraphFuture(Callable<T> task) {
        super(task);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        CompletableFuture.runAsync(() -> {
            try {
                get();
            } catch (Exception ignored) {
                // the listener runs on failure too
            }
        }).thenRunAsync(listener, executor);
    }
}

/** Runs tasks on the graphs' shared executor and hands back their futures. */
class ExecutorProvider implements Executor {
    public <T> ListenableFuture submit(Callable<T> task) {
        AdsGraphFuture<T> future = new AdsGraphFuture<>(task);
        execute(future);
        return future;
    }

    @Override
    public void execute(Runnable command) {
        ExecutorFactory.provide().execute(command);
    }
}

/** A fallback fetch for one slot: it starts its load when asked for the result. */
class FallbackFetch {
    public final String slotId;
    private final Callable<?> load;

    FallbackFetch(String slotId, Callable<?> load) {
        this.slotId = slotId;
        this.load = load;
    }

    public Object getResult() throws Exception {
        return load.call();
    }
}

class TaskRunner {
    TaskRunner(Object... dependencies) {
    }

    public FallbackFetch runTask(FetchRequest request, FallbackFetch fetch) {
        return fetch;
    }
}

/** Receives a banner load's failure. */
class Scheduler {
    public zzuw lastError;

    public void e(zzuw error) {
        lastError = error;
    }
}

class k53<T> {
    final CompletableFuture<T> future;

    k53(CompletableFuture<T> future) {
        this.future = future;
    }

    public void b(Runnable listener, Executor executor) {
        future.whenCompleteAsync((value, error) -> listener.run(), executor);
    }
}

final class c53 {
    static <T> k53<T> g(T value) {
        return new k53<>(CompletableFuture.completedFuture(value));
    }

    static k53 j(k53<?> input, Function<Object, k53> next, Executor executor) {
        return new k53<>(input.future.thenComposeAsync(v -> next.apply(v).future, executor));
    }

    static k53 i(k53<?> input, Function<Object, ?> map, Executor executor) {
        return new k53<>(input.future.thenApplyAsync(map, executor));
    }
}

/** Maps a finished banner render to the ad its component builds. */
class wa2 implements Function<Object, Object> {
    private final lf1 component;

    wa2(lf1 component) {
        this.component = component;
    }

    @Override
    public Object apply(Object rendered) {
        return component.i();
    }
}

final class l31 {
    /** Runs each task on the calling thread. */
    static final Executor f = Runnable::run;
}

final class sv2 {
    /** Reports a failure with its code and where it came from. */
    static void a(int code, Throwable t, String where) {
        AppLog.log("AdsGraph", where + " failed (" + code + "): " + t);
    }
}

// Config sources (ConfigProvider).
class AdsClientConfig {
    public final String value;
    public final String packageName;
    public final String version;

    AdsClientConfig(String value, String packageName, String version) {
        this.value = value;
        this.packageName = packageName;
        this.version = version;
    }

    static Builder newBuilder() {
        return new Builder();
    }

    static class Builder {
        private String value;

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Object build() {
            return new AdsClientConfig(value, null, null);
        }
    }
}

final class ConfigBuilder {
    static AdsClientConfig create(Context context, String packageName, String version) {
        return new AdsClientConfig(null, packageName, version);
    }
}

/** A parent's module as some accessors hand it out; callers read one product off it. */
class AdsGraphModule {
    public <R> R l() {
        return null;
    }

    public <R> R platformInfo() {
        return null;
    }
}

/** A child component as its builders build it: it hands out the loader of its one ad. */
class AdsGraphChild {
    public AdsGraphLoader adLoader() {
        return new AdsGraphLoader();
    }

    public AdsGraphLoader adResultLoader() {
        return new AdsGraphLoader();
    }
}

/** An ad's loader; the ad itself belongs to the ads SDK and is not rebuilt here. */
class AdsGraphLoader {
    public <R> R load() {
        return null;
    }
}
