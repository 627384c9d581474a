/*
 * Routes analytics events and bundles through the shared BillingClientBuilder. Until
 * registerListener succeeds, events are kept in pendingEvents while still reaching the current
 * delegate. registerListener looks up an event handler for the clx origin, then crash, and if one
 * exists replays the buffered events into a new ActivityHolder, then swaps that and a
 * MultiRoleTask into the builder's delegate and eventListener under the builder's lock.
 */
package com.telsaren.livevideochatcall;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

public final class CrashlyticsEventListener implements AnalyticsEventSink, EventListener, ItemSource {
    public final BillingClientBuilder storage;

    /**
     * Goes to whichever EventListener storage holds now, so bundles reach the MultiRoleTask once
     * registerListener has swapped it in.
     */
    @Override
    public final void onBundle(Bundle bundle) {
        ((EventListener) this.storage.eventListener).onBundle(bundle);
    }

    public CrashlyticsEventListener(BillingClientBuilder billingClientBuilder) {
        this.storage = billingClientBuilder;
    }

    @Override
    public void onEvent(AnalyticsEvent analyticsEvent) {
        BillingClientBuilder billingClientBuilder = this.storage;
        // Holding the builder's lock keeps this from interleaving with the replay-and-swap below,
        // so an event is either buffered before the replay or handed to the new delegate after the
        // swap.
        synchronized (billingClientBuilder) {
            // Events are buffered until a real analytics sink replaces the logger.
            if (((AnalyticsEventSink) billingClientBuilder.delegate) instanceof CrashlyticsLogger) {
                ((ArrayList) billingClientBuilder.pendingEvents).add(analyticsEvent);
            }
            ((AnalyticsEventSink) billingClientBuilder.delegate).onEvent(analyticsEvent);
        }
    }

    @Override
    public void registerListener(ValueProvider2 valueProvider2) {
        InsetsViewHelper insetsViewHelper;
        BillingClientBuilder billingClientBuilder = this.storage;
        billingClientBuilder.getClass();
        Log.isLoggable("FirebaseCrashlytics", 3);
        EventMarker eventMarker = (EventMarker) valueProvider2.get();
        insetsViewHelper = new InsetsViewHelper(eventMarker, 8);
        FeatureSet2 enableFeatureSet = new FeatureSet2(5, false);
        AnalyticsProvider provider = (AnalyticsProvider) eventMarker;
        // Tries the clx origin first and falls back to crash; if neither returns a handler,
        // registration stops and events keep going to the old delegate.
        FrameMode handler = provider.getEventHandler("clx", enableFeatureSet);
        if (handler == null) {
            Log.isLoggable("FirebaseCrashlytics", 3);
            handler = provider.getEventHandler("crash", enableFeatureSet);
        }
        if (handler == null) {
            return;
        }
        Log.isLoggable("FirebaseCrashlytics", 3);
        ActivityHolder fandomEventListener = new ActivityHolder(4, false);
        // Wraps the helper built around eventMarker with millisecond units; it becomes both the
        // feature set's task and the builder's bundle listener.
        MultiRoleTask multiRoleTask = new MultiRoleTask(insetsViewHelper, TimeUnit.MILLISECONDS);
        synchronized (billingClientBuilder) {
            // Replays buffered events in arrival order into the new listener before it replaces
            // the delegate.
            Iterator it = ((ArrayList) billingClientBuilder.pendingEvents).iterator();
            while (it.hasNext()) {
                fandomEventListener.onEvent((AnalyticsEvent) it.next());
            }
            enableFeatureSet.listener = fandomEventListener;
            enableFeatureSet.task = multiRoleTask;
            billingClientBuilder.delegate = fandomEventListener;
            billingClientBuilder.eventListener = multiRoleTask;
        }
    }
}
