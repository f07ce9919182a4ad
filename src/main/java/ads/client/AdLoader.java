/*
 * Controls an ad load and exposes its loading state, mediation adapter class name and response id.
 */
package ads.client;

import android.os.IInterface;

public interface AdLoader extends IInterface {
    String getMediationAdapterClassName();

    String getResponseId();

    boolean isLoading();

    void loadAd(AdRequestParcel request);

    void loadAdWithDelay(AdRequestParcel request, int i);
}
