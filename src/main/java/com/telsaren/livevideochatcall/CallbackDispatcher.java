package com.telsaren.livevideochatcall;

import com.telsaren.livevideochatcall.AllActivty.userSetting;

/**
 * Billing setup listener of the settings screen's restore (kind 28): on success queries the
 * subscriptions, answered to PurchaseUpdateListener. Kind 15 is the app start (MainApplication): it
 * only connects the client; the stored IS_PURCHASE_Meet flag is what the app reads.
 */
public final class CallbackDispatcher implements BillingSetupListener {
    public final BillingManager billingManager;
    public final Object target;
    public final int kind;
    public final boolean flag;

    public CallbackDispatcher(BillingManager billingManager, Object obj, int i, boolean z) {
        this.billingManager = billingManager;
        this.target = obj;
        this.kind = i;
        this.flag = z;
    }

    /**
     * Request-queue set-up of the networking client, run by MainApplication after its OkHttp client
     * is made. Requests here are enqueued on that client's own dispatcher (HttpRequestBuilder.send),
     * so no separate queue has to be made.
     */
    public static void warmUp() {
    }

    @Override // com.telsaren.livevideochatcall.BillingSetupListener
    public void onBillingResult(BillingResultInfo billingResult) {
        NullChecks.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.responseCode == 0 && this.kind == 28) {
            PurchaseTokenRequest queryRequest = new PurchaseTokenRequest();
            queryRequest.value = "subs";
            this.billingManager.queryPurchases(queryRequest.build(), new PurchaseUpdateListener((userSetting) this.target));
        }
    }

    /** The meeting engine's stats role (ListenerRegistry.statsDispatcher): the periodic stats of a producer. */
    public AppData observeStats(ProducerInfo producer, org.json.JSONObject info) {
        return new AppData(info);
    }
}
