/*
 * Defines the ad lifecycle callbacks; a load failure can arrive either as a bare int code or as an
 * AdErrorParcel.
 */
package ads.client;

import android.os.IInterface;

public interface AdListener extends IInterface {
    void onAdClosed();

    void onAdFailedToLoad(int errorCode);

    void onAdFailedToLoadWithError(AdErrorParcel error);

    void onAdImpressionLogged();

    void onAdLeftApplication();

    void onAdLoaded();

    void onAdOpened();

    void onAdPending();

    void onAdVideoPlaybackStarted();
}
