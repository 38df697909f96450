/*
 * Location client built on xa4 that routes listener registration through one
 * LocationListenerRegistry, created from the context and the superclass field b.
 * requestLocationUpdates and disconnect both lock on that registry, so a request cannot interleave
 * with disconnect's cleanup.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.location.LocationRequest;

import javax.annotation.Nullable;

public final class LocationClient extends xa4 {
    public final LocationListenerRegistry listenerHelper;

    public LocationClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener, String tag, @Nullable ClientSettings settings) {
        super(context, looper, callbacks, failedListener, tag, settings);
        this.listenerHelper = new LocationListenerRegistry(context, this.b);
    }

    /**
     * Cleanup runs only while connected. If it throws, the error is logged and super.disconnect()
     * still runs, all under the registry lock.
     */
    @Override
    public final void disconnect() {
        LocationListenerRegistry lock = this.listenerHelper;
        synchronized(lock) {
            if (this.isConnected()) {
                try {
                    this.listenerHelper.removeAllListeners();
                    this.listenerHelper.resetMockMode();
                } catch (Exception e) {
                    Log.e("LocationClientImpl", "Client disconnected before listeners could be cleaned up", e);
                }
            }

            super.disconnect();
        }
    }

	public final void removeLocationListener(ListenerHolder.ListenerKey<ILocationListenerType> key, LocationStatusCallback callback) throws RemoteException {
        this.listenerHelper.removeLocationListener(key, callback);
    }

    /**
     * Delegates under the same lock as disconnect; a RemoteException from the registry propagates
     * to the caller.
     */
    public final void requestLocationUpdates(LocationRequest request, ListenerHolder<ILocationListenerType> holder, LocationStatusCallback callback) throws RemoteException {
        LocationListenerRegistry lock = this.listenerHelper;
        synchronized(lock) {
            this.listenerHelper.requestLocationUpdates(request, holder, callback);
        }
    }
}
