/*
 * Imitates Play services binder plumbing and clients so their callers compile and run without the
 * Play services app. BaseProxy and its subclasses wrap a remote IBinder, write the interface token
 * and recycle the parcels they obtain. xa4 hands out its LocationService only while it holds one.
 * SignInAccountStore routes saved-account lookups and clearing through GoogleSignIn.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzo;

/*
 * Stand-ins for Google Play services internals (binder plumbing, dynamite loader, service calls,
 * location client, sign-in storage), written from their callers in unnamed/. Play services needs
 * the Play services app, which no machine here has.
 */

/** Binder proxy base: writes the interface token and runs a transaction on the remote binder. */
class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** A two-way call: returns the reply (the caller recycles it) after rethrowing any remote exception. */
    Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** A one-way call: no reply. */
    void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}

class BinderProxy extends BaseProxy {
    BinderProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

class BinderProxyBase extends BaseProxy {
    BinderProxyBase(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

/** Callback proxies send one-way: the caller does not wait for the remote side. */
class BaseRemoteProxy extends BaseProxy {
    BaseRemoteProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    Parcel obtainData() {
        return obtainAndWriteInterfaceToken();
    }

    void transact(int code, Parcel data) throws RemoteException {
        transactOneway(code, data);
    }
}

class ParcelUtil {
    static void writeStrongBinder(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    /** A presence flag (1 or 0), then the value. */
    static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}

class ParcelWriter extends ParcelUtil {
    static void writeInterface(Parcel parcel, IInterface value) {
        writeStrongBinder(parcel, value);
    }
}

/** A wrapped object passed across a binder. */
interface IObjectWrapper extends IInterface {
    abstract class Stub extends Binder implements IObjectWrapper {
        static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            return new Proxy(binder);
        }

        static final class Proxy extends BaseProxy implements IObjectWrapper {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}

interface DynamiteLoader extends IInterface {
    int getLocalVersion(IObjectWrapper context, String module, boolean flag) throws RemoteException;

    int getRemoteVersion(IObjectWrapper context, String module, boolean flag) throws RemoteException;

    IObjectWrapper createModuleContext(IObjectWrapper context, String module, int version) throws RemoteException;

    int getApiVersion() throws RemoteException;

    IObjectWrapper createModule(IObjectWrapper context, String module, int version) throws RemoteException;
}

interface StringProvider extends IInterface {
}

/** A client of a bound action service; PendingCall is a call waiting to reach it. */
class ActionServiceClient {
    final ActionService service;

    ActionServiceClient(ActionService service) {
        this.service = service;
    }

    static ActionService getService(ActionServiceClient client) {
        return client.service;
    }

    abstract class PendingCall {
        /** Identifies this client to the service. */
        final IBinder clientToken = new Binder();

        abstract void dispatchAction() throws RemoteException;

        abstract void onFailure();
    }
}

interface ActionService {
    void performAction(Bundle extras, ActionCallback callback, IBinder clientToken) throws RemoteException;
}

interface ActionCallback {
    void onResult(Bundle result);
}

// --- location client ---

/** The Play services client base the location client extends; it is connected once it holds the service. */
abstract class xa4 {
    LocationService service;

    final ServiceSupplier<LocationService> b = new ServiceSupplier<LocationService>() {
        @Override
        public void checkConnected() {
            if (!isConnected()) {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
        }

        @Override
        public LocationService getService() {
            checkConnected();
            return service;
        }
    };

    /**
     * Every argument is ignored, unlike the Play services client base, which keeps the context,
     * looper, callbacks and settings it is built with.
     */
    xa4(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks,
            GoogleApiClient.OnConnectionFailedListener failedListener, String tag, ClientSettings settings) {
    }

    boolean isConnected() {
        return service != null;
    }

    void disconnect() {
        service = null;
    }
}

interface ServiceSupplier<T> {
    void checkConnected();

    T getService();
}

interface LocationService {
    void sendLocationUpdate(zzbf request) throws RemoteException;

    void sendListenerUpdate(zzo request) throws RemoteException;

    void setMockMode(boolean mockMode) throws RemoteException;
}

interface ILocationListenerType {
}

interface LocationUpdateListener {
}

interface LocationStatusCallback extends IInterface {
}

/** The binder the service calls back with locations; release() lets go of the listener. */
class LocationCallbackWrapper extends Binder implements IInterface {
    private ListenerHolder<ILocationListenerType> holder;

    LocationCallbackWrapper(ListenerHolder<ILocationListenerType> holder) {
        this.holder = holder;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    synchronized void release() {
        if (holder != null) {
            holder.clear();
            holder = null;
        }
    }
}

class LocationListenerWrapper extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}

class BinderListenerWrapper extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}

// --- sign-in ---

abstract class BaseSignInService {
    abstract void revokeAccess();

    abstract void signOut();
}

/** The saved sign-in: the account is the one the GoogleSignIn stand-in holds. */
class SignInAccountStore {
    private static SignInAccountStore instance;
    final Context context;
    GoogleSignInOptions savedOptions;

    SignInAccountStore(Context context) {
        this.context = context.getApplicationContext();
    }

    static synchronized SignInAccountStore getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SignInAccountStore(context);
        }
        return instance;
    }

    /**
     * Reads the account through GoogleSignIn.getLastSignedInAccount rather than from the store's
     * own shared preferences, as the library's sign-in storage does.
     */
    GoogleSignInAccount getSavedAccount() {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    GoogleSignInOptions getSavedOptions() {
        // Falls back to DEFAULT_SIGN_IN when no options were saved, where the library's sign-in
        // storage gives null.
        return savedOptions != null ? savedOptions : GoogleSignInOptions.DEFAULT_SIGN_IN;
    }

    /**
     * Signs out a client built with DEFAULT_SIGN_IN, where the library's sign-in storage clears
     * its saved preferences instead.
     */
    void clear() {
        savedOptions = null;
        GoogleSignIn.getClient(context, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut();
    }
}

class SignInDataStore extends SignInAccountStore {
    SignInDataStore(Context context) {
        super(context);
    }
}

interface SignInApiClient {
    void signOut();

    void disconnect();
}

final class SignInClientFactory {
    static SignInApiClient create(Context context, GoogleSignInOptions options) {
        final GoogleSignInClient client = GoogleSignIn.getClient(context, options);
        return new SignInApiClient() {
            @Override
            public void signOut() {
                client.signOut();
            }

            @Override
            public void disconnect() {
                // the stand-in client holds no connection to drop
            }
        };
    }
}

// --- listener registration call ---

class ApiClient {
}

interface ServiceClient extends Api.AnyClient {
    Object getService();
}

interface RegistrationService {
    void register(RegistrationCallback callback) throws RemoteException;
}

/** Completes the call's task source when the service answers. */
class RegistrationCallback {
    final RegisterListenerCall call;
    final TaskSource source;

    RegistrationCallback(RegisterListenerCall call, TaskSource source) {
        this.call = call;
        this.source = source;
    }
}
