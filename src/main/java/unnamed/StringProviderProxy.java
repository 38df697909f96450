/*
 * Binder proxy for a remote string provider; it binds the given IBinder to the measurement
 * IStringProvider interface descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class StringProviderProxy extends BinderProxyBase implements StringProvider {
  public StringProviderProxy(IBinder binder) {
    super(binder,
        "com.google.android.gms.measurement" +
            ".api.internal.IStringProvider");
  }
}
