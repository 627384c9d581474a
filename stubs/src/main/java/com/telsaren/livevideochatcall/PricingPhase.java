// Play Billing's ProductDetails.PricingPhase as this app's code names it; part of the billing stand-in.
package com.telsaren.livevideochatcall;

public final class PricingPhase {
    public final String formattedPrice;

    public PricingPhase(String formattedPrice) {
        this.formattedPrice = formattedPrice;
    }
}
