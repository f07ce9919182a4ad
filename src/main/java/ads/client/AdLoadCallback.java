/*
 * Reports a load outcome: onAdLoaded on success, or onAdFailedToLoad with an AdErrorParcel.
 */
package ads.client;

import android.os.IInterface;

public interface AdLoadCallback extends IInterface {
    void onAdFailedToLoad(AdErrorParcel error);

    void onAdLoaded();
}
