/*
 * Empty server-side base combining Binder with IInterface, extended by AdIdServiceStub.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStubBase extends Binder implements IInterface
{
}
