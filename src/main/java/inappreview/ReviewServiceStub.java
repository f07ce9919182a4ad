/*
 * Turns a raw binder into a review service for callers.
 */
package inappreview;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ReviewServiceStub extends StubBase implements ReviewService {

    public static ReviewService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A local object implementing the service is used directly. Otherwise the binder is
        // wrapped in a proxy that sends parcels through it.
        IInterface interface1 = binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        if (interface1 != null && interface1 instanceof ReviewService) {
            return (ReviewService) interface1;
        } else {
            return new ReviewServiceProxy(binder);
        }
    }

    protected ReviewServiceStub() {
        super(null);
    }

}
