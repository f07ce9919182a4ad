/*
 * Connects to the measurement service through ClientConnection by supplying the binding action,
 * interface descriptor and version, then turns the binder it receives into a callable service
 * interface.
 */
package app.measurement;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import app.connection.ClientConnection;

public final class MeasurementServiceClient extends ClientConnection {
    public MeasurementServiceClient(Context context, Looper looper, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
        super(context, looper, 93, callbacks, failedListener, null);
    }

    @Override
    public final int getServiceVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder service) {
        // A null binder yields no interface instead of failing on the lookup below.
        if (service == null) {
            return null;
        }
        // If the binder lives in the same process, its local implementation is used directly;
        // otherwise the binder is wrapped in a proxy for cross-process calls.
        IInterface localInterface = service.queryLocalInterface(getServiceDescriptor());
        return localInterface instanceof MeasurementServiceInterface ?
                (MeasurementServiceInterface) localInterface :
                new MeasurementServiceProxy(service);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
