/*
 * Binder interface for three remote calls, each taking an ObjectWrapper; WorkManagerUtilProxy
 * sends them and WorkManagerUtilStub receives them.
 */
package app.ads2;

import android.os.IInterface;

import parcels.ParcelableRequest;
import wrapper.ObjectWrapper;

public interface WorkManagerUtil extends IInterface {
    void initialize(ObjectWrapper wrapper);
    boolean enqueueWork(ObjectWrapper wrapper, String first, String second);
    boolean scheduleWork(ObjectWrapper wrapper, ParcelableRequest request);
}
