package unnamed;

import android.content.Context;
import android.os.RemoteException;

// Passes the wrapped context and the stored value, together with the app's package name,
// to the remote service.
public final class PackageRequestAction implements PackageRequest {

  public final Context context;
  public final String packageName;

  public PackageRequestAction(Context context, String packageName) {
    this.context = context;
    this.packageName = packageName;
  }

  @Override
  public final void apply(RemoteService service) throws RemoteException {
    Context local = this.context;
    String packageName = this.packageName;
    // Both string arguments have the same type, so swapping the stored name with the context's
    // package name would still compile but send the wrong values.
    service.submit(WrappedObjects.wrap(local), packageName, local.getPackageName());
  }
}
