// Play Billing's BillingClientStateListener (setup finished) as this app's code names it; the billing stand-in calls it
// after startConnection / setCallback.
package com.telsaren.livevideochatcall;

public interface BillingSetupListener {
    void onBillingResult(BillingResultInfo billingResult);
}
