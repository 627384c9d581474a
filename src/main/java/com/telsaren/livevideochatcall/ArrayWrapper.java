package com.telsaren.livevideochatcall;

/**
 * Play Billing's BillingFlowParams.SubscriptionUpdateParams as the purchase flow builds it: the old
 * purchase token, the replacement mode and the original external transaction id. kind is the number
 * the purchase flow constructs it with (2); nothing reads it.
 */
public final class ArrayWrapper {
    public final int kind;
    public String oldToken;
    public int mode;
    public String transactionId;

    public ArrayWrapper(int kind) {
        this.kind = kind;
    }
}
