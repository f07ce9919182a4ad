/*
 * Declares three binder calls on the advertising id service: read the id, set the limit-tracking
 * flag, and read that flag back.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdIdService extends IInterface
{
    String getAdvertisingId() throws RemoteException;

    boolean setAdTrackingLimited(boolean limit) throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
