/*
 * Sends app-open ad load results across a Binder connection: each callback writes its argument
 * into a fresh Parcel and issues a transaction on the remote IAppOpenAdLoadCallback interface
 * named in the constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzuw;

// Binder proxy for the remote IAppOpenAdLoadCallback.
public final class AppOpenAdLoadCallbackProxy extends BaseRemoteProxy implements AppOpenCallback {

  public AppOpenAdLoadCallbackProxy(IBinder binder) {
    super(binder, "com.google.android.gms.ads.internal.appopen.client.IAppOpenAdLoadCallback");
  }

  @Override
  public final void onAppOpenAdLoaded(RemoteAppOpenAd ad) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelWriter.writeInterface(data, ad);
    this.transact(1, data);
  }

  @Override
  public final void onAdFailedToLoad(zzuw error) throws RemoteException {
    Parcel data = this.obtainData();
    ParcelWriter.writeParcelable(data, error);
    // Transaction codes are 1 for loaded, 2 for an integer error code and 3 for an error object;
    // they must match the receiving side, not the order of the methods here.
    this.transact(3, data);
  }

  @Override
  public final void onAdFailedToLoadWithCode(int errorCode) throws RemoteException {
    Parcel data = this.obtainData();
    data.writeInt(errorCode);
    this.transact(2, data);
  }
}
