// Play Billing's PurchasesUpdatedListener as this app's code names it; the billing stand-in calls it when a purchase
// flow ends (always cancelled here).
package com.telsaren.livevideochatcall;

import java.util.List;

public interface PurchaseResultHandler {
    void onPurchaseResult(BillingResultInfo billingResult, List purchases);
}
