/*
 * Binder interface with one callback, onMuteThisAd, which takes no arguments and returns nothing.
 */
package ads.client;

import android.os.IInterface;

public interface MuteThisAdListener extends IInterface {
    void onMuteThisAd();
}
