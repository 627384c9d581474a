// Play Billing's ProductDetailsResponseListener, with the method as this app's code writes it; the billing stand-in
// answers getProducts through it.
package com.telsaren.livevideochatcall;

import java.util.ArrayList;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResultInfo billingResult, ArrayList productDetailsList);
}
