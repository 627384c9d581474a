// Stand-in for Play Billing's BillingClient.Builder as this app's code names it (Play Billing is not served here).
// The callers set the same two options under several field names: the pending-purchases option
// (continuationKey / listener) and the purchases-updated listener (typeHandler / params / handler / purchaseListener).
package com.telsaren.livevideochatcall;

import android.content.Context;

public final class BillingClientBuilder {
    public final Context context;
    public Object continuationKey;
    public Object listener;
    public PurchaseResultHandler typeHandler;
    public PurchaseResultHandler params;
    public PurchaseResultHandler handler;
    public PurchaseResultHandler purchaseListener;

    public BillingClientBuilder(Context context) {
        this.context = context;
    }

    public BillingManager build() {
        PurchaseResultHandler updated = typeHandler != null ? typeHandler
                : params != null ? params
                : handler != null ? handler
                : purchaseListener;
        return new BillingManager(context, updated);
    }
}
