package unnamed;

import android.content.Context;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.internal.ads.zzta;
import com.google.android.gms.internal.ads.zzuw;
import com.google.android.gms.internal.ads.zzvl;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/*
 * Stand-ins for Google Mobile Ads SDK internals (and the HTTP library it carries), written from
 * their callers in unnamed/. An ads SDK is not rebuilt here: these are plain stand-ins.
 */

interface LoadedAd {
}

interface AdLoaderTask<AdT> {
}

class AdRequestConfig {
}

interface AppOpenCallback extends IInterface {
    void onAppOpenAdLoaded(RemoteAppOpenAd ad) throws RemoteException;

    void onAdFailedToLoad(zzuw error) throws RemoteException;

    void onAdFailedToLoadWithCode(int errorCode) throws RemoteException;
}

interface RemoteAppOpenAd extends IInterface {
}

interface PaidEventListener extends IInterface {
    void onPaidEvent(zzvl paidEvent) throws RemoteException;
}

/** Holds the dispatcher requests are handed to. */
class AdRequestHandler {
    final AdRequestDispatcher dispatcher;

    AdRequestHandler(AdRequestDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    static AdRequestDispatcher getDispatcher(AdRequestHandler handler) {
        return handler.dispatcher;
    }
}

interface AdRequestDispatcher {
    void dispatch(PendingAdRequest request);
}

interface PendingAdRequest {
    void prepare();
}

/** A future completed through setResult. */
class ForwardingBase<T> extends CompletableFuture<T> {
    boolean setResult(T value) {
        return complete(value);
    }
}

interface ValueReceiver<T> {
    void accept(T value);
}

/** A future other code can listen to. */
interface ObservableFuture<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}

/** A future with a timed get. */
class AbstractTimedFuture<V> extends CompletableFuture<V> {
}

interface OverlayAction {
    void launchOverlay(boolean defaultConfig, Context context);
}

abstract class RewardedAdListenerStub {
    abstract void onRewardedAdLoaded();

    abstract void onAdFailedToLoad(int errorCode);

    abstract void onAdFailedToLoadWithError(zzuw error);
}

class RewardedInterstitialAdImpl extends RewardedInterstitialAd {
}

/** Opens the stream a zzta names, on its own thread. */
class StreamFetcher {
    final Context context;

    StreamFetcher(Context context) {
        this.context = context;
    }

    Future<InputStream> fetch(final zzta streamInfo) {
        FutureTask<InputStream> task = new FutureTask<>(() -> new URL(streamInfo.url).openStream());
        new Thread(task, "StreamFetcher").start();
        return task;
    }
}

/** A web view with the session and options a JavaScript result is handled with. */
class WebViewHost {
    ResultHandler resultHandler;
    Object session;
    WebView webView;
    Object options;
}

interface ResultHandler {
    void handleResult(Object session, WebView webView, String result, Object options);
}

/** The ads flags; each key names its default. */
final class AdConfigKeys {
    static final Key<String> patternFlag = new Key<>("gads:url_pattern", null);

    static final class Key<T> {
        final String name;
        final T defaultValue;

        Key(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}

final class DebugFlags {
    /** Whether EventLogger writes its debug lines (off unless turned on). */
    static final AtomicBoolean eventLogging = new AtomicBoolean();
}

final class DebugLog {
    static final String TAG = "Ads";

    static void debug(String message) {
        Log.d(TAG, message);
    }

    static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}

/** An object handed across a binder. */
class WrappedObject {
    final Object value;

    WrappedObject(Object value) {
        this.value = value;
    }
}

final class WrappedObjects {
    static WrappedObject wrap(Object value) {
        return new WrappedObject(value);
    }
}

interface RemoteService {
    void submit(WrappedObject context, String packageName, String appPackageName) throws RemoteException;
}

interface PackageRequest {
    void apply(RemoteService service) throws RemoteException;
}

interface Worker {
    void doWork();
}

class WorkerHost {
}

/** Connection kinds, numbered from 1. */
final class ConnectionStatus {
    static final class Kind {
        static final int FIRST = 1;
        static final int SECOND = 2;
        static final int THIRD = 3;
        static final int FOURTH = 4;
        static final int FIFTH = 5;
        static final int SIXTH = 6;
        static final int SEVENTH = 7;

        static int[] values() {
            return new int[] {FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH};
        }
    }
}

/** Two kinds, numbered from 1. */
final class la0 {
    static final class b {
        static final int c = 1;
        static final int d = 2;

        static int[] a() {
            return new int[] {c, d};
        }
    }
}

/** The HTTP request a response is delivered to. */
interface ic0 {
    /** Marks the response delivered. */
    void d();

    void j(Object result);

    void k(Exception error);

    void l(String marker);

    void p(String reason);
}

/** An HTTP response: a result or an error; d marks an intermediate one (more follows). */
class il0 {
    final Object a;
    final Exception c;
    boolean d;

    il0(Object result, Exception error) {
        this.a = result;
        this.c = error;
    }

    boolean a() {
        return c == null;
    }
}
