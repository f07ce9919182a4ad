/*
 * Keeps two lists in final fields. Only purchases has a getter, so subPurchases is read through
 * its public field.
 */
package app.billing2;

import java.util.List;

public final class PurchasesPair {
    public final List purchases;

    public final List subPurchases;

    public PurchasesPair(List purchases, List subPurchases) {
        this.purchases = purchases;
        this.subPurchases = subPurchases;
    }

    public List getPurchases() {
        return this.purchases;
    }
}
