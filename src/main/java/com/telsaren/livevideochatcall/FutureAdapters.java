package com.telsaren.livevideochatcall;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlinx.coroutines.Deferred;

/**
 * A coroutine's Deferred seen as a ListenableFuture (ads-adservices-java's asListenableFuture):
 * the future completes with the Deferred's value, its failure, or is cancelled with it.
 */
public final class FutureAdapters {
    private FutureAdapters() {
    }

    public static ListenableFuture asFuture(Deferred deferred) {
        return CallbackToFutureAdapter.getFuture(completer -> {
            deferred.invokeOnCompletion(cause -> {
                if (cause == null) {
                    completer.set(deferred.getCompleted());
                } else if (cause instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(cause);
                }
                return Unit.INSTANCE;
            });
            return "Deferred.asListenableFuture";
        });
    }
}
