// Play Billing's BillingResult.Builder as this app's code names it (BillingResultInfo.newBuilder()); part of the billing stand-in.
package com.telsaren.livevideochatcall;

public final class BillingResultBuilder {
    public int responseCode;
    public String debugMessage;

    public BillingResultInfo build() {
        BillingResultInfo result = new BillingResultInfo();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
