/*
 * Declares the one remote call that launches the review flow, with a callback receiving its
 * result.
 */
package inappreview;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ReviewService extends IInterface {

    void launchReviewFlow(String packageName, Bundle bundle, ReviewCallback callback) throws RemoteException;

}
