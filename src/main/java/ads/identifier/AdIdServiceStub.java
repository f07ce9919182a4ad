/*
 * Turns a raw IBinder into an AdIdService. It returns the same-process implementation when
 * queryLocalInterface finds one, and otherwise wraps the binder in AdIdServiceProxy.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdIdServiceStub extends RemoteStubBase implements AdIdService
{
    public static AdIdService asInterface(IBinder iBinder)
    {
        // A null binder gives null rather than a proxy.
        if (iBinder == null)
        {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (iInterface instanceof AdIdService)
        {
            return (AdIdService)iInterface;
        }
        return new AdIdServiceProxy(iBinder);
    }
}
