package com.telsaren.livevideochatcall;

import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;

import java.util.ArrayList;

/**
 * Multi-role adapter around target. For the purchase screen (startFreeTrial) it is the
 * product-details listener that launches the purchase flow (PurchaseListener 1).
 */
public final class CallableAdapter implements ProductDetailsResponseListener, com.google.android.gms.tasks.Continuation {
    public final Object target;

    public CallableAdapter(Object obj) {
        this.target = obj;
    }

    /** Task chain step: runs the wrapped Callable (a Callable returning a Task for continueWithTask). */
    @Override
    public Object then(com.google.android.gms.tasks.Task task) throws Exception {
        return ((java.util.concurrent.Callable) this.target).call();
    }

    @Override // com.telsaren.livevideochatcall.ProductDetailsResponseListener
    public void onProductDetailsResponse(BillingResultInfo billingResult, ArrayList productDetailsList) {
        new PurchaseListener((Purchase_activity_ltalk) this.target, 1).onProductDetailsResponse(billingResult, productDetailsList);
    }

    /**
     * The host's request to enable the webcam (target = the request, an EventHandle): accept
     * enables the webcam of the current meeting.
     */
    public void performPrimaryAction() {
        CallSession2 session = ListenerRegistry.callSession;
        if (this.target instanceof EventHandle && session != null) {
            session.publish(null, (EventHandle) this.target);
        }
    }

    /** refuse the host's webcam request: nothing is turned on */
    public void performSecondaryAction() {
    }

    // The meeting engine's protoo peer listener (target = the CallSession2): open asks for entry,
    // failure and disconnection are told to the meeting (MeetingRunnable 2 and 1), close closes the
    // room (MeetingRunnable 0).
    public void onOpen() {
        CallSession2 session = (CallSession2) this.target;
        session.handler.post(new MeetingTask(session, 0));
    }

    public void onFail() {
        ((CallSession2) this.target).handler.post(new MeetingRunnable(this, 2));
    }

    public void onDisconnected() {
        ((CallSession2) this.target).handler.post(new MeetingRunnable(this, 1));
    }

    public void onClose() {
        ((CallSession2) this.target).handler.post(new MeetingRunnable(this, 0));
    }
}
