package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import com.google.android.gms.measurement.internal.zzar;
import com.google.android.gms.measurement.internal.zzn;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/*
 * Stand-ins for the Play services measurement (analytics) SDK's internals, written from their
 * callers in unnamed/. The SDK talks to the measurement service in the Play services app, which
 * no machine here has.
 */

/** Logs at one level through android.util.Log. */
class MeasurementLogger {
    final Level error;

    MeasurementLogger(String tag) {
        error = new Level(tag, Log.ERROR);
    }

    Level error() {
        return error;
    }

    Level getError() {
        return error;
    }

    Level E() {
        return error;
    }

    static final class Level {
        final String tag;
        final int priority;

        Level(String tag, int priority) {
            this.tag = tag;
            this.priority = priority;
        }

        void log(String message) {
            Log.println(priority, tag, message);
        }

        void logWithValue(String message, Object value) {
            log(message + ": " + value);
        }

        void logWithException(String message, Exception e) {
            logWithValue(message, e);
        }

        void c(String message, Object first, Object second) {
            log(message + ": " + first + ", " + second);
        }
    }
}

interface MeasurementServiceInterface {
    void sendAppLaunch(zzn appInfo) throws RemoteException;

    void sendData(Object data, zzn appInfo) throws RemoteException;
}

interface MeasurementService extends MeasurementServiceInterface {
    void setMeasurementEnabled(zzn appInfo) throws RemoteException;
}

/** Data kept on the device until the service is bound. */
class LocalStore {
    final List<Object> queued = new ArrayList<>();
    long lastFlush;

    void flush() {
        lastFlush = SystemClock.elapsedRealtime();
    }
}

/** The measurement client: the bound service (null when not bound), the log and the local store. */
class AppMeasurementManager {
    MeasurementService service;
    final MeasurementLogger logger = new MeasurementLogger("FA");
    final LocalStore localStore = new LocalStore();
    boolean appLaunchSent;
    boolean measurementEnabledSent;

    static MeasurementService getService(AppMeasurementManager manager) {
        return manager.service;
    }

    static void onAppLaunchSent(AppMeasurementManager manager) {
        manager.appLaunchSent = true;
    }

    static void onMeasurementEnabledSent(AppMeasurementManager manager) {
        manager.measurementEnabledSent = true;
    }

    MeasurementLogger getLogger() {
        return logger;
    }

    LocalStore getLocalStore() {
        return localStore;
    }

    /** Sends what the local store queued, then the given item (if any). */
    void sendPendingData(MeasurementServiceInterface service, Object item, zzn appInfo) throws RemoteException {
        while (!localStore.queued.isEmpty()) {
            service.sendData(localStore.queued.remove(0), appInfo);
        }
        if (item != null) {
            service.sendData(item, appInfo);
        }
    }
}

/** Owns the upload runner. */
class MeasurementOwner {
    final MeasurementRunner runner;

    MeasurementOwner(MeasurementRunner runner) {
        this.runner = runner;
    }

    static MeasurementRunner getRunner(MeasurementOwner owner) {
        return owner.runner;
    }
}

class MeasurementRunner {
    final EventProcessor processor = new EventProcessor();
    boolean initialized;

    void initialize() {
        initialized = true;
    }

    void checkReady() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    EventProcessor getEventProcessor() {
        return processor;
    }
}

/** Serialises an event for upload. */
class EventProcessor {
    /** UTF-8 lines: the app id, the event name, then each param as name=value in name order. */
    byte[] process(zzar event, String appId) {
        StringBuilder out = new StringBuilder(appId).append('\n').append(event.name);
        if (event.params != null) {
            for (String key : new TreeSet<>(event.params.keySet())) {
                out.append('\n').append(key).append('=').append(event.params.get(key));
            }
        }
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }
}

/** The analytics service client; Stub is a call waiting for the service. */
class AnalyticsService {
    final MaxPropertiesService remote;

    AnalyticsService(MaxPropertiesService remote) {
        this.remote = remote;
    }

    static MaxPropertiesService getService(AnalyticsService service) {
        return service.remote;
    }

    abstract class Stub {
        /** Gets the maximum number of user properties; null when the call failed. */
        interface ResultCallback {
            void onResult(Integer maxUserProperties);
        }

        abstract void run() throws RemoteException;

        abstract void fail();
    }
}

interface MaxPropertiesService {
    void getMaxUserProperties(String packageName, AnalyticsService.Stub.ResultCallback callback) throws RemoteException;
}

/** The event-id service client; Stub is a call waiting for the service. */
class AppEventIdService {
    final EventIdGenerator generator;

    AppEventIdService(EventIdGenerator generator) {
        this.generator = generator;
    }

    static EventIdGenerator getGenerator(AppEventIdService service) {
        return service.generator;
    }

    abstract class Stub {
        abstract void generate() throws RemoteException;

        abstract void fail();
    }
}

interface EventIdGenerator {
    void generateEventId(EventIdListener listener) throws RemoteException;
}

interface EventIdListener {
    void onResult(String eventId);
}

/** The measurement service connection: the bound service (null when not bound), log, utilities. */
class t15 {
    final lx4 service;
    final MeasurementLogger log = new MeasurementLogger("FA");
    final BundleDelivery utils = new BundleDelivery(log);
    long lastServiceCall;

    t15(lx4 service) {
        this.service = service;
    }

    static lx4 l0(t15 host) {
        return host.service;
    }

    static void m0(t15 host) {
        host.lastServiceCall = SystemClock.elapsedRealtime();
    }

    MeasurementLogger b() {
        return log;
    }

    BundleDelivery k() {
        return utils;
    }
}

/** Hands a bundle to a binder listener; a remote failure is logged. */
class BundleDelivery {
    final MeasurementLogger log;

    BundleDelivery(MeasurementLogger log) {
        this.log = log;
    }

    void Q(ir4 listener, Bundle bundle) {
        try {
            listener.a(bundle);
        } catch (RemoteException e) {
            log.error().logWithValue("Error returning bundle value to wrapper", e);
        }
    }
}

/** The measurement service: user properties by name. */
interface lx4 {
    Map<String, Object> P3(String packageName, String origin, boolean includeInternal, zzn appMetadata) throws RemoteException;
}

/** A binder listener for a bundle. */
interface ir4 {
    void a(Bundle bundle) throws RemoteException;
}

final class v35 {
    /** User properties as a Bundle: strings, longs and doubles as themselves, anything else as text. */
    static Bundle D(Map<String, Object> properties) {
        Bundle bundle = new Bundle();
        if (properties == null) {
            return bundle;
        }
        for (Map.Entry<String, Object> e : properties.entrySet()) {
            Object value = e.getValue();
            if (value instanceof String) {
                bundle.putString(e.getKey(), (String) value);
            } else if (value instanceof Long) {
                bundle.putLong(e.getKey(), (Long) value);
            } else if (value instanceof Double) {
                bundle.putDouble(e.getKey(), (Double) value);
            } else if (value != null) {
                bundle.putString(e.getKey(), value.toString());
            }
        }
        return bundle;
    }
}

/** The SDK's module set-up: the context it runs in is the application's. */
class AppSetup {
    static Context createAppContext(AppSetup module, Context context) {
        return context.getApplicationContext();
    }
}

interface Supplier {
    Object get();
}

interface ValueSupplier {
    Object get();
}
