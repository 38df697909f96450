package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface YouTubeObjectWrapper extends IInterface {

    class Stub extends Binder implements YouTubeObjectWrapper {

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, "com.google.android.youtube.player.internal.dynamic.IObjectWrapper");
        }

        /**
         * Cast an IBinder object into an YouTubeObjectWrapper interface,
         * generating a proxy if needed.
         */
        public static YouTubeObjectWrapper asInterface(final IBinder b) {
            if (b == null) {
                return null;
            } else {
                final IInterface iInterface = b.queryLocalInterface("com.google.android.youtube.player.internal.dynamic.IObjectWrapper");
                if (iInterface != null && iInterface instanceof YouTubeObjectWrapper) {
                    return (YouTubeObjectWrapper) iInterface;
                } else {
                    return new YouTubeObjectWrapper.Stub.Proxy(b);
                }
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
            if (n != 1598968902) {
                return super.onTransact(n, parcel, parcel2, n2);
            }
            parcel2.writeString("com.google.android.youtube.player.internal.dynamic.IObjectWrapper");
            return true;
        }

        public static final class Proxy implements YouTubeObjectWrapper {

            /** The remote IBinder which this proxy encapsulates. */
            public IBinder binder;

            /**
             * Custom constructor for initializing the proxy's IBinder member variable with the specified IBinder.
             */
            public Proxy(final IBinder b) {
                this.binder = b;
            }

            @Override
            public final IBinder asBinder() {
                return this.binder;
            }
        }
    }
}
