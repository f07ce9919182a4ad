/*
 * Base for binder proxies: newParcel starts a request with the interface token, and transact sends
 * it and returns the checked reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteProxyBase implements IInterface
{
    public final IBinder binder;
    public final String descriptor;
    
    public RemoteProxyBase(IBinder binder, String descriptor)
    {
        this.binder = binder;
        // The descriptor is always the advertising id service, whatever is passed
        this.descriptor = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    }
    
    @Override
    public final IBinder asBinder()
    {
        return binder;
    }
    
    public final Parcel newParcel()
    {
        Parcel parcel = Parcel.obtain();
        // Every request must begin with this token, because the receiving side checks it before
        // reading arguments.
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }
    
    /**
     * The request parcel is always recycled. The reply goes to the caller, who must recycle it,
     * except on a RuntimeException, where it is recycled here before the rethrow.
     */
    public final Parcel transact(int id, Parcel parcel) throws RemoteException
    {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes this a two-way call that blocks until the reply arrives.
            this.binder.transact(id, parcel, reply, 0);
            // Throws any exception the remote side wrote into the reply, so remote failures
            // surface here as local exceptions.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return reply;
    }
}
