/*
 * Binder interface with one argument-free callback, onAdMetadataChanged.
 */
package ads.client;

import android.os.IInterface;

public interface OnAdMetadataChangedListener extends IInterface {
    void onAdMetadataChanged();
}
