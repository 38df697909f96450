package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy for the IDynamiteLoader descriptor. Each transaction code (2 to 6) and each
 * argument order must match what the remote stub reads, or calls reach the wrong method or misread
 * their data.
 */
public final class DynamiteLoaderProxy extends BaseProxy implements DynamiteLoader {

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int getLocalVersion(IObjectWrapper
        iObjectWrapper, String str, boolean flag) throws RemoteException {
        // The write order is binder, then string, then boolean. The remote side reads in that same
        // order.
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongBinder(data, iObjectWrapper);
        data.writeString(str);
        ParcelUtil.writeBoolean(data, flag);
        // Code 3 is used for the local version and code 5 for the remote version. The arguments
        // are identical, so swapping the codes would silently return the other value.
        Parcel transactAndReadException = transactAndReadException(3, data);
        int readInt = transactAndReadException.readInt();
        // The reply is read before it is recycled. Reading after recycle() would touch a parcel
        // that may already be reused.
        transactAndReadException.recycle();
        return readInt;
    }

    @Override
    public final int getRemoteVersion(IObjectWrapper
        iObjectWrapper, String str, boolean flag) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongBinder(data, iObjectWrapper);
        data.writeString(str);
        ParcelUtil.writeBoolean(data, flag);
        Parcel transactAndReadException = transactAndReadException(5, data);
        int readInt = transactAndReadException.readInt();
        transactAndReadException.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper
    createModuleContext(IObjectWrapper
        iObjectWrapper, String str, int version) throws RemoteException {
        // Same layout as createModule except for transaction code 4, so the code alone selects
        // which call runs.
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongBinder(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(version);
        Parcel transactAndReadException = transactAndReadException(4, data);
        IObjectWrapper
            asInterface = IObjectWrapper.Stub.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return asInterface;
    }

    @Override
    public final int getApiVersion() throws RemoteException {
        // Only the interface token is sent. The reply carries a single int.
        Parcel transactAndReadException = transactAndReadException(6, obtainAndWriteInterfaceToken());
        int readInt = transactAndReadException.readInt();
        transactAndReadException.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper
    createModule(IObjectWrapper
        iObjectWrapper, String str, int version) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongBinder(data, iObjectWrapper);
        data.writeString(str);
        data.writeInt(version);
        Parcel transactAndReadException = transactAndReadException(2, data);
        IObjectWrapper
            asInterface = IObjectWrapper.Stub.asInterface(transactAndReadException.readStrongBinder());
        transactAndReadException.recycle();
        return asInterface;
    }
}
