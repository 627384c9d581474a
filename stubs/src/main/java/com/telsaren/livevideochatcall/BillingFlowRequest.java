// Play Billing's BillingFlowParams as this app's code names it; part of the billing stand-in.
package com.telsaren.livevideochatcall;

import com.google.android.gms.internal.play_billing.zzco;

import java.util.ArrayList;

public final class BillingFlowRequest {
    public boolean hasExtraToken;
    public String accountId;
    public String profileId;
    /** The subscription update params. */
    public Object updateParams;
    public ArrayList extraItems;
    public boolean optionEnabled;
    /** The ProductParams of the products to buy. */
    public zzco productParamsList;
}
