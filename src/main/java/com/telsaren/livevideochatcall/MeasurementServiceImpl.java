/*
 * Bridges the suspend-based MeasurementService to ListenableFuture. Each supported operation
 * starts a task in a scope made from Dispatchers.getDefault() and turns the started job into a
 * future. The method therefore returns at once, and the outcome arrives through the future.
 */
package com.telsaren.livevideochatcall;

import android.net.Uri;
import android.view.InputEvent;

import androidx.privacysandbox.ads.adservices.measurement.DeletionRequest;
import androidx.privacysandbox.ads.adservices.measurement.WebTriggerRegistrationRequest;

import com.google.common.util.concurrent.ListenableFuture;

import kotlinx.coroutines.Dispatchers;

public final class MeasurementServiceImpl extends MeasurementServiceFactory {

    public final MeasurementService service;

    public MeasurementServiceImpl(MeasurementService measurementService) {
        this.service = measurementService;
    }

    /**
     * The default dispatcher is used, so the system call is issued on a pool thread rather than
     * the caller's thread.
     */
    @Override
    public ListenableFuture getMeasurementApiStatus() {
        return FutureAdapters.asFuture(ViewBinder.startAsync(NullChecks.scopeOf(Dispatchers.getDefault()), new ApiStatusTask(this, null)));
    }

    @Override
    public ListenableFuture registerSource(Uri uri, InputEvent inputEvent) {
        // This null check runs on the calling thread before any task is started; registerTrigger
        // does the same for its trigger URI.
        NullChecks.checkParameter(uri, "attributionSource");
        return FutureAdapters.asFuture(ViewBinder.startAsync(NullChecks.scopeOf(Dispatchers.getDefault()), new RegisterSourceTask(this, uri, inputEvent, null)));
    }

    @Override
    public ListenableFuture registerTrigger(Uri uri) {
        NullChecks.checkParameter(uri, "trigger");
        return FutureAdapters.asFuture(ViewBinder.startAsync(NullChecks.scopeOf(Dispatchers.getDefault()), new RegisterTriggerTask(this, uri, null)));
    }

    public ListenableFuture registerWebTrigger(WebTriggerRegistrationRequest request) {
        NullChecks.checkParameter(request, "request");
        throw null;
    }

    public ListenableFuture deleteRegistrations(DeletionRequest deletionRequest) {
        NullChecks.checkParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    public ListenableFuture registerWebSource(AbstractMarker request) {
        NullChecks.checkParameter(request, "request");
        throw null;
    }
}
