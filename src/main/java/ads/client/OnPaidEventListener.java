/*
 * Binder interface for paid events: one call that delivers an AdValueParcel and one query that
 * returns a boolean.
 */
package ads.client;

import android.os.IInterface;

public interface OnPaidEventListener extends IInterface {
    void onPaidEvent(AdValueParcel adValueParcel);

    boolean isPaidEventEnabled();
}
