// Play Billing's ProductDetails as this app's code names it; part of the billing stand-in (subscriptions only).
package com.telsaren.livevideochatcall;

import java.util.List;

public final class ProductInfo {
    public final String productId;
    /** The subscription offers. */
    public final List<SubscriptionOffer> offerDetails;

    public ProductInfo(String productId, List<SubscriptionOffer> offerDetails) {
        this.productId = productId;
        this.offerDetails = offerDetails;
    }

    /** The one-time purchase offer: subscriptions have none. */
    public SubscriptionOffer getOneTimeOffer() {
        return null;
    }

    /** The product's serialized doc id; empty for these products. */
    public String getExtraToken() {
        return "";
    }
}
