/*
 * Adapts the Android MeasurementManager callback API to Kotlin suspend-style calls. Each working
 * method wraps the caller's continuation in a CancellableCall. It then hands the system manager an
 * executor and a ContinuationReceiver tied to that call. Finally it returns what getResult yields,
 * which may be the COROUTINE_SUSPENDED marker, so the coroutine can resume when the callback
 * arrives. The manager is looked up once from the Context in the constructor and reused by every
 * call.
 */
package com.telsaren.livevideochatcall;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MeasurementService {

    public final MeasurementManager mMeasurementManager;

    public MeasurementService(Context context) {
        NullChecks.checkParameter(context, "context");
        // The system service is fetched by class and then passed through the null checks before
        // being stored. MeasurementServiceFactory only constructs this after its API-level and
        // extension-version check.
        Object systemService = context.getSystemService(MeasurementManager.class);
        NullChecks.checkExpression(systemService, "context.getSystemService…:class.java\n            )");
        MeasurementManager measurementManager = (MeasurementManager) systemService;
        NullChecks.checkParameter(measurementManager, "mMeasurementManager");
        this.mMeasurementManager = measurementManager;
    }

    public Object deleteRegistrations(DeletionRequest deletionRequest, Continuation<? super Unit> continuation2) {
        CancellableCall call = new CancellableCall(1, CoroutineIntrinsics.intercepted(continuation2));
        // Runs before the manager receives the receiver, so the call is set up before any callback
        // could complete it.
        call.initCancellability();
        MeasurementRequests.prepareDeletion();
        throw null;
    }

    public Object getMeasurementApiStatus(Continuation<? super Integer> continuation2) {
        CancellableCall call = new CancellableCall(1, CoroutineIntrinsics.intercepted(continuation2));
        call.initCancellability();
        this.mMeasurementManager.getMeasurementApiStatus(new ModeExecutor(1), new ContinuationReceiver(call));
        // Returned unchanged: either the status Integer or the suspension marker.
        Object result = call.getResult();
        return result;
    }

    public Object registerSource(Uri uri, InputEvent inputEvent, Continuation<? super Unit> continuation2) {
        CancellableCall call = new CancellableCall(1, CoroutineIntrinsics.intercepted(continuation2));
        call.initCancellability();
        this.mMeasurementManager.registerSource(uri, inputEvent, new ModeExecutor(1), new ContinuationReceiver(call));
        Object result = call.getResult();
        // The callback's value is not passed on. The caller gets Unit once the call completes, or
        // the suspension marker while it is still pending.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public Object registerTrigger(Uri uri, Continuation<? super Unit> continuation2) {
        CancellableCall call = new CancellableCall(1, CoroutineIntrinsics.intercepted(continuation2));
        call.initCancellability();
        this.mMeasurementManager.registerTrigger(uri, new ModeExecutor(1), new ContinuationReceiver(call));
        Object result = call.getResult();
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public Object registerWebSource(AbstractMarker abstractMarker, Continuation<? super Unit> continuation2) {
        CancellableCall call = new CancellableCall(1, CoroutineIntrinsics.intercepted(continuation2));
        call.initCancellability();
        MeasurementRequests.prepareWebSource();
        throw null;
    }

    public Object registerWebTrigger(WebTriggerRegistrationRequest webTriggerRequest, Continuation<? super Unit> continuation2) {
        CancellableCall call = new CancellableCall(1, CoroutineIntrinsics.intercepted(continuation2));
        call.initCancellability();
        MeasurementRequests.prepareWebTrigger();
        throw null;
    }
}
