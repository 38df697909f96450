/*
 * Binder interface exposing an adapter's version and its mediation adapter class name; both calls
 * may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MediationAdapterInterface extends IInterface {
    public abstract String getAdapterVersion() throws RemoteException;

    public abstract String getMediationAdapterClassName() throws RemoteException;
}
