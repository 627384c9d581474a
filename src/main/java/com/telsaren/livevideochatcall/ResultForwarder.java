package com.telsaren.livevideochatcall;

import java.util.function.Consumer;

public final class ResultForwarder implements Consumer {
    public final MultiTypeHandler handler;
    public final PurchaseTokenRequest request;

    public ResultForwarder(PurchaseTokenRequest purchaseTokenRequest, MultiTypeHandler multiTypeHandler) {
        this.handler = multiTypeHandler;
        this.request = purchaseTokenRequest;
    }

    @Override
    // java.util.function.Consumer
    public final void accept(Object obj) {
        BillingResultInfo result = (BillingResultInfo) obj;
        String token = this.request.token;
        // Throws NullPointerException if handler is null. Otherwise the result goes to the static
        // onPurchaseConsumed with the request's token.
        this.handler.getClass();
        MultiTypeHandler.onPurchaseConsumed(result, token);
    }
}
