/*
 * Acts as the client-side binder proxy for IDynamiteLoader. Each method fills a parcel from
 * obtainParcel, sends it through transactParcel under a fixed transaction code, then reads the
 * reply. The remote side must read arguments in exactly the order they are written, so reordering
 * the writes breaks the call. Booleans are sent as int 1 or 0. A reply that carries a binder is
 * turned into an ObjectWrapper by ObjectWrapperHelper.asInterface, and a RemoteException from the
 * transaction reaches the caller.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.ObjectWrapper;
import ipc.ParcelHelper;
import ipc.RemoteProxy;

public final class DynamiteLoaderProxy extends RemoteProxy implements IInterface {

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Sends code 7 with the wrapper, string, flag and long in that order, and reads back one
     * strong binder.
     */
    public final ObjectWrapper loadModule(ObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(z ? 1 : 0);
        parcelObtainParcel.writeLong(j);
        Parcel parcelTransactParcel = transactParcel(7, parcelObtainParcel);
        IBinder strongBinder = parcelTransactParcel.readStrongBinder();
        ObjectWrapper objectWrapperAsInterface = ObjectWrapper.ObjectWrapperHelper.asInterface(strongBinder);
        // Recycling hands the reply back to the parcel pool, so it must come after the last read
        // from it.
        parcelTransactParcel.recycle();
        return objectWrapperAsInterface;
    }

    /**
     * Sends code 2 with the wrapper, string and int, and returns the reply's binder as an
     * ObjectWrapper.
     */
    public final ObjectWrapper createModule(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(i);
        Parcel parcelTransactParcel = transactParcel(2, parcelObtainParcel);
        IBinder strongBinder = parcelTransactParcel.readStrongBinder();
        ObjectWrapper objectWrapperAsInterface = ObjectWrapper.ObjectWrapperHelper.asInterface(strongBinder);
        parcelTransactParcel.recycle();
        return objectWrapperAsInterface;
    }

    /**
     * Sends code 5 and returns the single int from the reply. For example, z = false goes out as
     * 0.
     */
    public final int getModuleVersion(ObjectWrapper objectWrapper, String str, boolean z) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(z ? 1 : 0);
        Parcel parcelTransactParcel = transactParcel(5, parcelObtainParcel);
        int i = parcelTransactParcel.readInt();
        parcelTransactParcel.recycle();
        return i;
    }

    /**
     * Sends code 8. The second wrapper is written last, after the int, so the remote side reads it
     * fourth.
     */
    public final ObjectWrapper loadModuleWithFallback(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(i);
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper2);
        Parcel parcelTransactParcel = transactParcel(8, parcelObtainParcel);
        IBinder strongBinder = parcelTransactParcel.readStrongBinder();
        ObjectWrapper objectWrapperAsInterface = ObjectWrapper.ObjectWrapperHelper.asInterface(strongBinder);
        parcelTransactParcel.recycle();
        return objectWrapperAsInterface;
    }

    /**
     * Uses the same argument layout as createModule, so only transaction code 4 tells the remote
     * side which method to run.
     */
    public final ObjectWrapper createModuleFromVersion(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(i);
        Parcel parcelTransactParcel = transactParcel(4, parcelObtainParcel);
        IBinder strongBinder = parcelTransactParcel.readStrongBinder();
        ObjectWrapper objectWrapperAsInterface = ObjectWrapper.ObjectWrapperHelper.asInterface(strongBinder);
        parcelTransactParcel.recycle();
        return objectWrapperAsInterface;
    }

    /**
     * Sends code 6 with no arguments of its own and returns the int that the reply holds.
     */
    public final int getVersion() throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        Parcel parcelTransactParcel = transactParcel(6, parcelObtainParcel);
        int i = parcelTransactParcel.readInt();
        parcelTransactParcel.recycle();
        return i;
    }

    /**
     * Uses the same layout as getModuleVersion, but transaction code 3 selects a different remote
     * method.
     */
    public final int getModuleVersionV2(ObjectWrapper objectWrapper, String str, boolean z) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelHelper.writeObjectWrapper(parcelObtainParcel, objectWrapper);
        parcelObtainParcel.writeString(str);
        parcelObtainParcel.writeInt(z ? 1 : 0);
        Parcel parcelTransactParcel = transactParcel(3, parcelObtainParcel);
        int i = parcelTransactParcel.readInt();
        parcelTransactParcel.recycle();
        return i;
    }
}
