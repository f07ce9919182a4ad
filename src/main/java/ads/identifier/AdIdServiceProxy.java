/*
 * Client-side proxy. It sends each call as a binder transaction through RemoteProxyBase and
 * unpacks the reply parcel.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdIdServiceProxy extends RemoteProxyBase implements AdIdService
{
    public AdIdServiceProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
    
    @Override
    public final String getAdvertisingId() throws RemoteException
    {
        // Transaction code 1 carries only the interface token. transact hands the reply to the
        // caller, so it is recycled here after the string is read.
        Parcel reply = transact(1, newParcel());
        String value = reply.readString();
        reply.recycle();
        return value;
    }
    
    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException
    {
        // Transaction code 6 returns the flag as an int, and any nonzero value reads as true.
        Parcel reply = transact(6, newParcel());
        boolean value = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return value;
    }
    
    @Override
    public final boolean setAdTrackingLimited(boolean limit) throws RemoteException
    {
        Parcel parcel = newParcel();
        // The argument follows the interface token that newParcel already wrote. transact recycles
        // this request parcel itself.
        ParcelHelper.writeBoolean(parcel, limit);
        Parcel reply = transact(2, parcel);
        boolean value = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return value;
    }
}
