// Play Billing's AcknowledgePurchaseResponseListener, with the method as this app's code writes it
// (TaskCallbackDispatcher.onPurchasesUpdated(BillingResultInfo)); the billing stand-in answers acknowledgePurchase through it.
package com.telsaren.livevideochatcall;

public interface AcknowledgePurchaseResponseListener {
    void onPurchasesUpdated(BillingResultInfo billingResult);
}
