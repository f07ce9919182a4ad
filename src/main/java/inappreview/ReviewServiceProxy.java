/*
 * Client-side proxy that serialises a launch request into a parcel and sends it over the binder.
 */
package inappreview;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ReviewServiceProxy extends RemoteBase implements ReviewService {

    public ReviewServiceProxy(IBinder binder) {
        super(binder, "com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    }

    @Override
    public final void launchReviewFlow(String packageName, Bundle bundle, ReviewCallback callback) throws RemoteException {
        // Arguments follow the interface token in a fixed order: name, bundle, then callback.
        Parcel parcel = obtainParcel();
        parcel.writeString(packageName);
        ParcelUtils.writeBundle(parcel, bundle);
        ParcelUtils.writeCallback(parcel, callback);
        // The parcel is recycled after sending, so it must not be touched again here.
        transactAndRecycle(2, parcel);
    }

}
