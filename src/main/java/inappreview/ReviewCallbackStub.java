/*
 * Decodes incoming binder calls for the callback interface and hands the result bundle to
 * onResult.
 */
package inappreview;

import android.os.Bundle;
import android.os.Parcel;

public abstract class ReviewCallbackStub extends StubBase implements ReviewCallback {

    public ReviewCallbackStub() {
        super("com.google.android.play.core.inappreview.protocol.IInAppReviewServiceCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Any other transaction code returns false without reading the parcel.
        if (code != 2) {
            return false;
        }
        Bundle result = (Bundle) ParcelUtils.readParcelable(data, Bundle.CREATOR);
        ParcelUtils.enforceNoDataAvail(data);
        onResult(result);
        return true;
    }

}
