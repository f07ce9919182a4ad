/*
 * Holds a product type string created through a nested builder, and the builder refuses to build
 * until that type is set.
 */
package app.billing2;

public final class ProductParams {
    public final String productType;

    public ProductParams(Builder builder) {
        this.productType = builder.productType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public final String getProductType() {
        return this.productType;
    }

    public static class Builder {
        public String productType;

        public ProductParams build() {
            // If the type was never set, or was set to null, building throws
            // IllegalArgumentException instead of returning.
            if (this.productType != null)
                return new ProductParams(this);
            throw new IllegalArgumentException("Product type must be set");
        }

        public Builder setProductType(String productType) {
            this.productType = productType;
            // Returning the builder lets setter and build calls chain.
            return this;
        }
    }
}
