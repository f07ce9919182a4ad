/*
 * Declares the single-method click callback that is passed across a binder boundary as an
 * IInterface.
 */
package ads.client;

import android.os.IInterface;

public interface AdClickListener extends IInterface {
    void onAdClicked();
}
