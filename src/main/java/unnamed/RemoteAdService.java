/*
 * Binder interface with two calls, each taking a wrapped context, a string id, an int version and
 * wrapped params.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteAdService extends IInterface {
    WrappedObject createAdView(final WrappedObject context, final String id, final int version, final WrappedObject params) throws RemoteException;

    WrappedObject loadAdOverlay(final WrappedObject context, final String id, final int version, final WrappedObject params) throws RemoteException;
}
