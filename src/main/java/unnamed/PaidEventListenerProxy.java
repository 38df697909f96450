/*
 * Binder client proxy for the remote paid-event listener interface named in the constructor.
 * `onPaidEvent` writes the interface token and the event parcelable, then sends the transaction
 * and rethrows any exception the remote side reports.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzvl;

public final class PaidEventListenerProxy extends BinderProxy implements PaidEventListener {
   public PaidEventListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener");
   }

   @Override
   public final void onPaidEvent(zzvl paidEvent) throws RemoteException {
      Parcel data = this.obtainAndWriteInterfaceToken();
      // The event is written after the interface token, matching the order in which the remote
      // stub reads it.
      ParcelUtil.writeParcelable(data, paidEvent);
      // Transaction code 1 delivers the paid event to the remote listener.
      this.transactAndReadException(1, data);
   }
}
