package com.telsaren.livevideochatcall;

/**
 * Play Billing's BillingFlowParams.ProductDetailsParams, built from the FeatureSet2 kind-4 builder: the product and
 * the offer token chosen for it.
 */
public final class ProductParams {
    public final ProductInfo productInfo;
    public final String offerToken;

    public ProductParams(FeatureSet2 builder) {
        this.productInfo = (ProductInfo) builder.productDetails;
        this.offerToken = (String) builder.offerToken;
    }
}
