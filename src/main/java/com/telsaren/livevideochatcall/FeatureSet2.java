package com.telsaren.livevideochatcall;

import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;

/**
 * Multi-role class; kind picks the role.
 * 4: the product-details params builder of a purchase flow (productDetails, offerToken; PurchaseListener 1).
 * 24: billing setup listener of the purchase screen's restore: on success queries the
 * subscriptions, answered to PurchaseListener's restore branch.
 */
public final class FeatureSet2 implements BillingSetupListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public Object productDetails;
    public Object offerToken;

    public FeatureSet2(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    public FeatureSet2(int i) {
        this(i, null, null);
    }

    public FeatureSet2(int i, boolean z) {
        this.kind = i;
        this.first = Boolean.valueOf(z);
        this.second = null;
    }

    /**
     * Stack-trace trimming role (crash reports): traces longer than 1024 frames keep their first
     * and last 512 frames.
     */
    public StackTraceElement[] trimStackTrace(StackTraceElement[] trace) {
        if (trace.length <= 1024) {
            return trace;
        }
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(trace, 0, trimmed, 0, 512);
        System.arraycopy(trace, trace.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override // com.telsaren.livevideochatcall.BillingSetupListener
    public void onBillingResult(BillingResultInfo billingResult) {
        NullChecks.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0) {
            BillingManager billingManager = (BillingManager) this.first;
            Purchase_activity_ltalk activity = (Purchase_activity_ltalk) this.second;
            PurchaseTokenRequest queryRequest = new PurchaseTokenRequest();
            queryRequest.value = "subs";
            billingManager.queryPurchases(queryRequest.build(), new PurchaseListener(activity, 1));
        }
    }

    /** kind 25: the protoo responder of a room request (first = ProtooClient, second = the request). */
    public void accept(Object data) {
        ((ProtooClient) this.first).respond((ProtooNotification) this.second, true, data, null);
    }

    public void reject(String reason) {
        ((ProtooClient) this.first).respond((ProtooNotification) this.second, false, null, reason);
    }
}
