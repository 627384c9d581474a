// Play Billing's ProductDetails.SubscriptionOfferDetails as this app's code names it; part of the billing stand-in.
package com.telsaren.livevideochatcall;

import java.util.List;

public final class SubscriptionOffer {
    public final String offerToken;
    public final PricingPhases pricingPhases;

    public SubscriptionOffer(String offerToken, List<PricingPhase> phases) {
        this.offerToken = offerToken;
        this.pricingPhases = new PricingPhases(phases);
    }

    /** Play Billing's ProductDetails.PricingPhases. */
    public static final class PricingPhases {
        public final List<PricingPhase> phaseList;

        PricingPhases(List<PricingPhase> phaseList) {
            this.phaseList = phaseList;
        }
    }
}
