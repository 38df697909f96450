/*
 * Binder interface that reads an int version and logs a named event with a Bundle and timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteVersionService extends IInterface {
    int getVersion() throws RemoteException;

    void logEvent(final String source, final String eventName, final Bundle params, final long timestamp) throws RemoteException;
}
