/*
 * Binder interface with one callback that receives an AdErrorParcel when an ad inspector closes.
 */
package ads.client;

import android.os.IInterface;

public interface OnAdInspectorClosedListener extends IInterface {
    void onAdInspectorClosed(AdErrorParcel adErrorParcel);
}
