/*
 * A callback that receives a billing result together with an untyped list.
 */
package app.billing2;

import com.android.billingclient.api.BillingResult;
import java.util.List;

public interface PurchasesListener {
    void onResult(BillingResult billingResult, List list);
}
