/*
 * Gives clients a binder interface to a media session. Stub.asInterface turns an IBinder into an
 * IMediaSession, returning the in-process object when the binder already carries one and otherwise
 * wrapping it in Proxy. Proxy writes each call into a Parcel headed by the interface token, sends
 * it as a numbered transaction and reads the reply, recycling both parcels whether the call
 * succeeds or throws.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface IMediaSession
        extends IInterface {
    public abstract boolean dispatchMediaButton(KeyEvent keyEvent)
            throws RemoteException;

    public abstract void registerCallback(MediaControllerCallback callback)
            throws RemoteException;

    public static abstract class Stub
            extends Binder
            implements IMediaSession {
        /**
         * Returns null for a null binder. queryLocalInterface finds an object only when the binder
         * lives in this process under the same descriptor string, so in that case calls go
         * straight to it with no parcel marshalling.
         */
        public static IMediaSession asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (iInterface != null && iInterface instanceof IMediaSession) {
                return (IMediaSession) iInterface;
            }
            return new Proxy(iBinder);
        }

        public static class Proxy
                implements IMediaSession {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public boolean dispatchMediaButton(KeyEvent keyEvent)
                    throws RemoteException {
                boolean result = false;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // A leading 1 or 0 tells the receiver whether a KeyEvent follows, so a null
                    // event is sent as the 0 flag alone.
                    if (keyEvent != null) {
                        data.writeInt(1);
                        keyEvent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    remote.transact(2, data, reply, 0);
                    // readException rethrows any exception the remote side wrote into the reply
                    // before the result int is read; any non-zero int means true.
                    reply.readException();
                    if (reply.readInt() != 0) {
                        result = true;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void registerCallback(MediaControllerCallback callback)
                    throws RemoteException {
                IBinder iBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // A null callback is sent as a null binder rather than failing locally.
                    if (callback != null) {
                        iBinder = callback.asBinder();
                    }
                    data.writeStrongBinder(iBinder);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

        }
    }
}
