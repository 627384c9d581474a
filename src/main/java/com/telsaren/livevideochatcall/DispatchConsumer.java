/*
 * Routes a BillingResultInfo to one of two targets by type. Type 0 expects a PurchaseListener, and
 * any other type a TaskCallbackDispatcher; a target that does not match throws ClassCastException.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class DispatchConsumer implements Consumer {
    public final int type;
    public final Object target;

    public DispatchConsumer(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    // java.util.function.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                final BillingResultInfo result = (BillingResultInfo) obj;
                // A new empty list is made on each call, so this path never hands the listener any
                // product details.
                ArrayList arrayList = new ArrayList<>();
                ((PurchaseListener) this.target).onProductDetailsResponse(result, arrayList);
                return;
            default:
                ((TaskCallbackDispatcher) this.target).onPurchasesUpdated((BillingResultInfo) obj);
                return;
        }
    }
}
