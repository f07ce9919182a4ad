/*
 * Holds the billing result and the product list together as a single immutable pair, exposed
 * through getters.
 */
package app.billing2;

public final class ProductQueryResult {

    public final java.util.List getProductList() {
        return productList;
    }

    public final com.android.billingclient.api.u6e5_2 getBillingResult() {
        return billingResult;
    }

    public final com.android.billingclient.api.u6e5_2 billingResult;
    public final java.util.List productList;

    /**
     * Stores both references as given, and neither argument is checked for null.
     */
    public ProductQueryResult(com.android.billingclient.api.u6e5_2 billingResult,
                              java.util.List productList) {
        this.productList = productList;
        this.billingResult = billingResult;
    }
}
