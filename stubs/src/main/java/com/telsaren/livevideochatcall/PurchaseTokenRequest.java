// Play Billing's QueryPurchasesParams / AcknowledgePurchaseParams / ConsumeParams (and builders) as this app's code
// merges them: value is the product type or the purchase token; build() gives the params with token set.
package com.telsaren.livevideochatcall;

public final class PurchaseTokenRequest {
    public String value;
    public String token;

    public PurchaseTokenRequest build() {
        PurchaseTokenRequest params = new PurchaseTokenRequest();
        params.value = value;
        params.token = value;
        return params;
    }
}
