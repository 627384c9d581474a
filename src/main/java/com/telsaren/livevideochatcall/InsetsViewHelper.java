package com.telsaren.livevideochatcall;

import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;

import java.util.ArrayList;

/**
 * Multi-role class; kind picks the role.
 * 22: product-details listener of the purchase screen's price load (PurchaseListener's price branch).
 */
public final class InsetsViewHelper implements ProductDetailsResponseListener {
    public final Object target;
    public final int kind;

    public InsetsViewHelper(Object obj, int i) {
        this.target = obj;
        this.kind = i;
    }

    @Override // com.telsaren.livevideochatcall.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResultInfo billingResult, ArrayList productDetailsList) {
        new PurchaseListener((Purchase_activity_ltalk) this.target, this.kind).onProductDetailsResponse(billingResult, productDetailsList);
    }

    /**
     * Kind 8: crash reporting's analytics event logger (origin "clx"). There is no analytics
     * service behind it here (analytics is a logging stand-in), so the event is logged.
     */
    public void logEvent(android.os.Bundle bundle) {
        android.util.Log.d("FirebaseCrashlytics", "clx event " + bundle);
    }

    /** the meeting engine's warning log (a tagged line) */
    public static void write(Object[] args) {
        android.util.Log.w("VideoSDK", java.util.Arrays.toString(args));
    }

    public static void logMessages(Object[] args) {
        write(args);
    }

    /**
     * Kind 16: the host's request to unmute the mic (target = the request, an EventHandle);
     * accept unmutes the mic of the current meeting.
     */
    public void applyPrimary() {
        if (this.kind == 16) {
            CallSession2 session = ListenerRegistry.callSession;
            if (session != null) {
                session.dispatchPayloadAndNotify(null, (EventHandle) this.target);
            }
        }
    }

    /** refuse the host's request: nothing is turned on */
    public void applySecondary() {
    }
}
