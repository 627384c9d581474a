// Play Billing's BillingResult as this app's code names it; moved from src/ into the billing stand-in (stubs/), whose
// callbacks carry it.
package com.telsaren.livevideochatcall;

import com.google.android.gms.internal.play_billing.zze;

/**
 * 表示计费操作返回状态的类。
 */
public final class BillingResultInfo {

    public BillingResultInfo() {

    }

    /**
     * Both fields are public and mutable; they start as 0 and null.
     */
    public int responseCode;
    public String debugMessage;

    /**
     * 返回结果对象的字符串表示形式。
     */
    @Override
    public final String toString() {
        return "Response Code: " + zze.zzi(responseCode) + ", Debug Message: " + debugMessage;
    }

    /**
     * The builder's debug message starts as an empty string, not null.
     */
    public static BillingResultBuilder newBuilder() {
        BillingResultBuilder result = new BillingResultBuilder();
        result.debugMessage = "";
        return result;
    }
}
