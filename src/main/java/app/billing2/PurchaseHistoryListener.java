/*
 * A callback that receives a billing result together with a pair of purchase lists.
 */
package app.billing2;

import com.android.billingclient.api.BillingResult;

public interface PurchaseHistoryListener {
    void onResult(BillingResult billingResult, PurchasesPair purchasesPair);
}
