/*
 * Runnable that asks a service obtained from the host for user properties of a package and origin,
 * converts the reply into a Bundle, and hands a Bundle to the listener in every case. A missing
 * service or a RemoteException is reported through host.b().E().c with the package name.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzn;

public final class UserPropertiesFetchTask implements Runnable{
    public final t15 host;
    public final String packageName;
    public final String origin;
    public final boolean includeInternal;
    public final zzn appMetadata;
    public final ir4 listener;

    public UserPropertiesFetchTask(t15 managerHost, String packageName, String origin, boolean includeInternal, zzn appMetadata, final ir4 listener) {
        this.host = managerHost;
        this.packageName= packageName;
        this.origin = origin;
        this.includeInternal= includeInternal;
        this.appMetadata =appMetadata;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Starts empty so the listener still gets a Bundle when the service is missing or the call
        // fails.
        Bundle bundle = new Bundle();
        try {
            lx4 service = t15.l0(this.host);
            if (service == null) {
                this.host.b().E().c("Failed to get user properties; not connected to service", this.packageName, this.origin);
            } else {
                bundle = v35.D(service.P3(packageName, origin,includeInternal, appMetadata));
                t15.m0(this.host);
            }
        } catch (RemoteException e) {
            this.host.b().E().c("Failed to get user properties; remote exception", this.packageName, e);
        } finally {
            // This is in finally, so the listener is called on success, on a missing service, on a
            // RemoteException and when any other exception propagates.
            this.host.k().Q(this.listener, bundle);
        }
    }
}
