/*
 * Keeps client-side wrappers for location listeners in three maps keyed by ListenerHolder keys,
 * and sends register and unregister requests to the LocationService that serviceSupplier provides.
 * requestLocationUpdates reuses or creates a callback wrapper and sends a request carrying its
 * binder. removeLocationListener drops one wrapper, releases it and sends a removal, while
 * removeAllListeners sends a removal for every stored wrapper and empties all three maps. Each map
 * is guarded by synchronizing on that map, and the mock-mode flag mirrors the last value sent to
 * the service.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzo;
import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

public final class LocationListenerRegistry {
  public boolean mockMode;
  public final Map<ListenerHolder.ListenerKey<ILocationListenerType>, LocationCallbackWrapper> locationCallbacks;
  public final Map<ListenerHolder.ListenerKey<Object>, BinderListenerWrapper> binderListeners;
  public final Map<ListenerHolder.ListenerKey<LocationUpdateListener>, LocationListenerWrapper> locationListenerWrappers;
  public final ServiceSupplier<LocationService> serviceSupplier;

  public LocationListenerRegistry(Context context, ServiceSupplier<LocationService> serviceSupplier) {
    mockMode = false;
    locationCallbacks = new HashMap<>();
    binderListeners = new HashMap<>();
    locationListenerWrappers = new HashMap<>();
    this.serviceSupplier = serviceSupplier;
  }

  /**
   * Removals are sent while holding each map's lock. If the service throws, that map is left
   * uncleared and the maps after it are not visited.
   */
  public final void removeAllListeners() throws RemoteException {
    synchronized (this.locationCallbacks) {
      for (LocationCallbackWrapper wrapper : this.locationCallbacks.values()) {
        if (wrapper != null) {
          this.serviceSupplier.getService().sendLocationUpdate(zzbf.I(wrapper, null));
        }
      }

      this.locationCallbacks.clear();
    }

    synchronized (this.locationListenerWrappers) {
      for (LocationListenerWrapper wrapper : this.locationListenerWrappers.values()) {
        if (wrapper != null) {
          this.serviceSupplier.getService().sendLocationUpdate(zzbf.H(wrapper, null));
        }
      }

      this.locationListenerWrappers.clear();
    }

    synchronized (this.binderListeners) {
      for (BinderListenerWrapper wrapper : this.binderListeners.values()) {
        if (wrapper != null) {
          this.serviceSupplier.getService().sendListenerUpdate(new zzo(2, null, wrapper.asBinder(), null));
        }
      }

      this.binderListeners.clear();
    }
  }

  /**
   * A wrapper that already exists for the key is returned and put back unchanged, so repeated
   * requests for the same listener share one wrapper and one binder.
   */
  public final LocationCallbackWrapper getOrCreateCallbackWrapper(ListenerHolder<ILocationListenerType> holder) {
    synchronized (this.locationCallbacks) {
      LocationCallbackWrapper wrapper = this.locationCallbacks.get(holder.getListenerKey());
      if (wrapper == null) {
        wrapper = new LocationCallbackWrapper(holder);
      }

      this.locationCallbacks.put(holder.getListenerKey(), wrapper);
      return wrapper;
    }
  }

  /**
   * The connection check runs before the null-key check. A key with no stored wrapper sends
   * nothing to the service.
   */
  public final void removeLocationListener(ListenerHolder.ListenerKey<ILocationListenerType> listenerKey, LocationStatusCallback callback) throws RemoteException {
    this.serviceSupplier.checkConnected();
    Preconditions.checkNotNull(listenerKey, "Invalid null listener key");
    synchronized (this.locationCallbacks) {
      LocationCallbackWrapper wrapper = this.locationCallbacks.remove(listenerKey);
      if (wrapper != null) {
        wrapper.release();
        this.serviceSupplier.getService().sendLocationUpdate(zzbf.I(wrapper, callback));
      }
    }
  }

  public final void requestLocationUpdates(LocationRequest request, ListenerHolder<ILocationListenerType> holder, LocationStatusCallback callbacks) throws RemoteException {
    this.serviceSupplier.checkConnected();
    LocationCallbackWrapper wrapper = this.getOrCreateCallbackWrapper(holder);
    LocationService locationService = this.serviceSupplier.getService();
    zzbd locationRequest = zzbd.H(request);
    zzbf zzbfRequest;
    // A null callbacks argument becomes a null status binder in the request.
    zzbfRequest = new zzbf(1, locationRequest, wrapper.asBinder(), null, null, callbacks != null ? callbacks.asBinder() : null);
    locationService.sendLocationUpdate(zzbfRequest);
  }

  public final void setMockMode(boolean mockMode) throws RemoteException {
    this.serviceSupplier.checkConnected();
    this.serviceSupplier.getService().setMockMode(mockMode);
    // The field is updated only after the service call returns; if that call throws, the field
    // keeps its previous value.
    this.mockMode = mockMode;
  }

  public final void resetMockMode() throws RemoteException {
    // The service is contacted only when mock mode was last set to true here.
    if (this.mockMode) {
      this.setMockMode(false);
    }

  }
}
