/*
 * Client-side Binder proxy for the IDynamiteLoader interface. Each method writes the interface
 * token and its arguments into a Parcel, sends one transaction with a fixed code, reads the int or
 * binder reply and recycles the reply. The codes used are 2 for createModule, 3 for
 * getLocalVersion, 4 for createModuleContext, 5 for getRemoteVersion and 6 for getApiVersion.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends BaseProxy implements DynamiteLoader {

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    @Override
    public final int getLocalVersion(IObjectWrapper
        iObjectWrapper, String moduleName, boolean flag) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // Arguments are written as binder, string, boolean, and the remote implementation must
        // read them in that same order; swapping them would misparse the call.
        ParcelUtil.writeStrongBinder(data, iObjectWrapper);
        data.writeString(moduleName);
        ParcelUtil.writeBoolean(data, flag);
        Parcel reply = transactAndReadException(3, data);
        int version = reply.readInt();
        // The reply is recycled only after its int has been read, so it must not be used
        // afterwards.
        reply.recycle();
        return version;
    }

    @Override
    public final int getRemoteVersion(IObjectWrapper
        iObjectWrapper, String moduleName, boolean flag) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongBinder(data, iObjectWrapper);
        data.writeString(moduleName);
        ParcelUtil.writeBoolean(data, flag);
        Parcel reply = transactAndReadException(5, data);
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    @Override
    public final IObjectWrapper
    createModuleContext(IObjectWrapper
        iObjectWrapper, String moduleName, int version) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongBinder(data, iObjectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        Parcel reply = transactAndReadException(4, data);
        // The returned binder is wrapped through IObjectWrapper.Stub.asInterface before the reply
        // is recycled.
        IObjectWrapper
            asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }

    @Override
    public final int getApiVersion() throws RemoteException {
        // getApiVersion writes nothing beyond the interface token.
        Parcel reply = transactAndReadException(6, obtainAndWriteInterfaceToken());
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    @Override
    public final IObjectWrapper
    createModule(IObjectWrapper
        iObjectWrapper, String moduleName, int version) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongBinder(data, iObjectWrapper);
        data.writeString(moduleName);
        data.writeInt(version);
        // createModule differs from createModuleContext only in its transaction code, 2 instead of
        // 4.
        Parcel reply = transactAndReadException(2, data);
        IObjectWrapper
            asInterface = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return asInterface;
    }
}
