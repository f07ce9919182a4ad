/*
 * Declares five full-screen content callbacks; only the show-failure callback carries data, an
 * AdErrorParcel.
 */
package ads.client;

import android.os.IInterface;

public interface FullScreenContentCallback extends IInterface {
    void onAdImpression();

    void onAdShowedFullScreenContent();

    void onAdClicked();

    void onAdDismissedFullScreenContent();

    void onAdFailedToShow(AdErrorParcel adErrorParcel);
}
