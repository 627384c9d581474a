package com.telsaren.livevideochatcall;

import android.net.Uri;
import android.view.InputEvent;

/**
 * Future-based front for MeasurementService. Each call starts a coroutine on Dispatchers.DEFAULT
 * and returns it as a PendingResult.
 */
public final class MeasurementServiceImpl extends MeasurementServiceFactory {

    public final MeasurementService service;

    public MeasurementServiceImpl(MeasurementService measurementService) {
        this.service = measurementService;
    }

    @Override
    public PendingResult getMeasurementApiStatus() {
        // Each call builds a fresh scope, and nothing in this class cancels the started task.
        return FutureAdapters.asFuture(ViewBinder.startAsync(NullChecks.scopeOf(Dispatchers.DEFAULT), new ApiStatusTask(this, null)));
    }

    @Override
    public PendingResult registerSource(Uri uri, InputEvent inputEvent) {
        // The uri is checked under the name "attributionSource". inputEvent is not checked, so
        // null is passed through.
        NullChecks.checkParameter(uri, "attributionSource");
        return FutureAdapters.asFuture(ViewBinder.startAsync(NullChecks.scopeOf(Dispatchers.DEFAULT), new RegisterSourceTask(this, uri, inputEvent, null)));
    }

    @Override
    public PendingResult registerTrigger(Uri uri) {
        NullChecks.checkParameter(uri, "trigger");
        return FutureAdapters.asFuture(ViewBinder.startAsync(NullChecks.scopeOf(Dispatchers.DEFAULT), new RegisterTriggerTask(this, uri, null)));
    }

    public PendingResult registerWebTrigger(WebTriggerRequest request) {
        NullChecks.checkParameter(request, "request");
        throw null;
    }

    public PendingResult deleteRegistrations(DeletionRequest deletionRequest) {
        NullChecks.checkParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public PendingResult registerWebSource(AbstractMarker request) {
        NullChecks.checkParameter(request, "request");
        throw null;
    }
}
