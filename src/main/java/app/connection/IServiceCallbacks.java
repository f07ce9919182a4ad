/*
 * Callback interface with three notifications, each carrying an int: one with a bundle, one with a
 * binder and a bundle, and one with a binder and a ServiceInfo.
 */
package app.connection;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface IServiceCallbacks extends IInterface {

    void notifyStatus(int i, Bundle bundle);

    void notifyServiceInfo(int i, IBinder iBinder, ServiceInfo serviceInfo);

    void notifyBinder(int i, IBinder iBinder, Bundle bundle);
}
