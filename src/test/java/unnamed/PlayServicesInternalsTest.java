/*
 * Exercises binder proxies, Parcel round trips, service callbacks and logging helpers under
 * Robolectric, where Parcel, Binder, PackageManager and Log behave as on a device. Most tests put
 * an in-process Binder or a lambda on the remote side, record what reaches it and assert on the
 * recorded order or contents. Two tests touch shared state: the event logger flips the static
 * DebugFlags.eventLogging flag and restores it in a finally block, and the pattern test compares
 * the zzp.zzkt() counter with its value before the call rather than with a fixed count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.zzp;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.ads.zzvl;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzo;
import com.google.android.gms.measurement.internal.zzn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Play services, ads and YouTube internals in unnamed/ that need Android's Parcel, Binder and Log. */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesInternalsTest {

    public final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void dynamiteLoaderProxySendsItsCodeAndArgumentsInOrder() throws RemoteException {
        final List<Integer> codes = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // The fake service reads in the proxy's write order: interface token, a binder,
                // the module name, then an int flag; any other order would misread the parcel.
                data.enforceInterface("com.google.android.gms.dynamite.IDynamiteLoader");
                codes.add(code);
                data.readStrongBinder();
                String module = data.readString();
                int flag = data.readInt();
                reply.writeNoException();
                // The reply folds both arguments into one number to prove they arrived: maps has 4
                // letters, so 4 * 10 + 1 = 41 with the flag true and 40 with it false.
                reply.writeInt(module.length() * 10 + flag);
                return true;
            }
        };
        DynamiteLoaderProxy proxy = new DynamiteLoaderProxy(remote);
        assertEquals(41, proxy.getLocalVersion(null, "maps", true));
        assertEquals(40, proxy.getRemoteVersion(null, "maps", false));
        // Codes 3 and 5 show which remote method each call targets and that the calls went out in
        // that order.
        assertEquals(Arrays.asList(3, 5), codes);
    }

    @Test
    public void safeParcelCreatorReadsBackWhatWasWritten() {
        Parcel parcel = Parcel.obtain();
        new zzvl(7, 8, "usd", 1500L).writeToParcel(parcel, 0);
        // The read must start from position 0; after writing, the position sits at the end of the
        // data.
        parcel.setDataPosition(0);
        zzvl back = (zzvl) new ParcelDataCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals(7, back.first);
        assertEquals(8, back.second);
        assertEquals("usd", back.text);
        assertEquals(1500L, back.value);
    }

    @Test
    public void userPropertiesFetchDeliversAnEmptyBundleWhenTheServiceFails() {
        final List<Bundle> delivered = new ArrayList<>();
        ir4 listener = delivered::add;
        lx4 failing = (packageName, origin, internal, metadata) -> {
            throw new RemoteException("gone");
        };
        lx4 working = (packageName, origin, internal, metadata) -> Collections.singletonMap("tier", "gold");
        // Three services run in turn: none at all, one that throws RemoteException, and one
        // returning a single property; the listener hears from all three, the first two with an
        // empty Bundle.
        for (lx4 service : Arrays.asList(null, failing, working)) {
            new UserPropertiesFetchTask(new t15(service), "pkg", "app", false, new zzn("pkg"), listener).run();
        }
        assertEquals(3, delivered.size());
        assertTrue(delivered.get(0).isEmpty());
        assertTrue(delivered.get(1).isEmpty());
        assertEquals("gold", delivered.get(2).getString("tier"));
    }

    @Test
    public void signInServiceRefusesACallerThatIsNotPlayServices() {
        GoogleSignInServiceImpl service = new GoogleSignInServiceImpl(app);
        assertThrows(SecurityException.class, service::revokeAccess);
        assertThrows(SecurityException.class, service::signOut);
        // Only once the calling uid maps to the Play services package do both calls go through;
        // before that each throws SecurityException.
        shadowOf(app.getPackageManager()).setPackagesForUid(Binder.getCallingUid(), "com.google.android.gms");
        service.revokeAccess();
        service.signOut();
    }

    @Test
    public void locationRegistryAddsAndRemovesACallback() throws RemoteException {
        final List<zzbf> sent = new ArrayList<>();
        final LocationService service = new LocationService() {
            @Override public void sendLocationUpdate(zzbf request) { sent.add(request); }
            @Override public void sendListenerUpdate(zzo request) { }
            @Override public void setMockMode(boolean mockMode) { }
        };
        LocationListenerRegistry registry = new LocationListenerRegistry(app, new ServiceSupplier<LocationService>() {
            @Override public void checkConnected() { }
            @Override public LocationService getService() { return service; }
        });
        ListenerHolder<ILocationListenerType> holder = new ListenerHolder<>(new ILocationListenerType() { }, "loc");

        // Registering sends one update with OP_REQUEST and keeps one entry in locationCallbacks.
        registry.requestLocationUpdates(null, holder, null);
        assertEquals(1, registry.locationCallbacks.size());
        assertEquals(zzbf.OP_REQUEST, sent.get(0).operation);

        registry.removeLocationListener(holder.getListenerKey(), null);
        assertTrue(registry.locationCallbacks.isEmpty());
        assertEquals(zzbf.OP_REMOVE, sent.get(1).operation);
        // Removal sends the same listener object that was registered, and the holder's listener is
        // cleared afterwards.
        assertSame(sent.get(0).listener, sent.get(1).listener);
        assertNull(holder.getListener());
    }

    @Test
    public void eventLoggerWritesOneJsonLineOnlyWhenLoggingIsOn() {
        EventLogger logger = new EventLogger(() -> 42L);
        // Logging is off here, so this call writes nothing and the single expected line comes from
        // the second call.
        logger.logEvent(Arrays.asList("banner"), "loader", "skipped");
        DebugFlags.eventLogging.set(true);
        try {
            logger.logEvent(Arrays.asList("banner", 3), "loader", "loaded", "x", null);
        } finally {
            DebugFlags.eventLogging.set(false);
        }
        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag(DebugLog.TAG);
        assertEquals(1, lines.size());
        // Components are written as strings, 3 becoming "3", a null param stays JSON null, and the
        // timestamp, 42, comes from the clock supplier.
        assertEquals("AD-DBG {\"timestamp\":42,\"source\":\"loader\",\"event\":\"loaded\","
                + "\"components\":[\"banner\",\"3\"],\"params\":[\"x\",null]}", lines.get(0).msg);
    }

    @Test
    public void patternUtilMatchesWholeStringsAndReportsABadPattern() {
        int reported = zzp.zzkt().reported;
        assertTrue(PatternUtil.isPatternMatched("a.c", "abc"));
        assertFalse(PatternUtil.isPatternMatched("b", "abc"));
        // An invalid pattern counts as no match instead of throwing, and is reported once through
        // zzp.zzkt().
        assertFalse(PatternUtil.isPatternMatched("[", "abc"));
        assertEquals(reported + 1, zzp.zzkt().reported);
    }

    @Test
    public void youTubeApiFactoryFallsBackToTheInitializerFactory() {
        YouTubeApiFactory factory = YouTubeApiFactory.getFactory();
        // Here getFactory returns the initializer factory, whose player carries the application's
        // package name and the given API key.
        assertTrue(factory instanceof YouTubeInitializerFactory);
        PlayerImpl player = (PlayerImpl) factory.createPlayer(app, "key", null, null);
        assertEquals(app.getPackageName(), player.packageName);
        assertEquals("key", player.apiKey);
    }
}
