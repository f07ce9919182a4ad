/*
 * Acts as the client-side binder proxy for IDynamiteLoaderV2. Both methods write a wrapper, a
 * string, an int and a second wrapper in that fixed order, send them with transactParcel, and turn
 * the returned strong binder into an ObjectWrapper. Only the transaction code tells the two calls
 * apart.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.ObjectWrapper;
import ipc.ParcelHelper;
import ipc.RemoteProxy;

public final class DynamiteLoaderV2Proxy extends RemoteProxy implements IInterface {

    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }

    /**
     * Sends transaction code 3. The argument order must match what the remote reader expects, or
     * the values are misread.
     */
    public final ObjectWrapper loadModuleV2(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(i);
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper2);
        Parcel parcelTransactParcel = transactParcel(3, parcelObtainParcel);
        IBinder strongBinder = parcelTransactParcel.readStrongBinder();
        ObjectWrapper objectWrapperAsInterface = ObjectWrapper.ObjectWrapperHelper.asInterface(strongBinder);
        // Recycle only after readStrongBinder, since the reply cannot be read once it is back in
        // the pool.
        parcelTransactParcel.recycle();
        return objectWrapperAsInterface;
    }

    /**
     * Sends transaction code 2 with the same layout as loadModuleV2.
     */
    public final ObjectWrapper createModuleV2(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(i);
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper2);
        Parcel parcelTransactParcel = transactParcel(2, parcelObtainParcel);
        IBinder strongBinder = parcelTransactParcel.readStrongBinder();
        ObjectWrapper objectWrapperAsInterface = ObjectWrapper.ObjectWrapperHelper.asInterface(strongBinder);
        parcelTransactParcel.recycle();
        return objectWrapperAsInterface;
    }
}
