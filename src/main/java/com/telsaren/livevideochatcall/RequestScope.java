/*
 * Channel receiver that carries one request's context: a two-argument function, a deferred value
 * to complete, a DataStore State, and the caller's coroutine context.
 */
package com.telsaren.livevideochatcall;

import androidx.datastore.core.State;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableDeferred;

public final class RequestScope extends ChannelReceiver {
    public final CompletableDeferred settings;
    public final Function2 dispatcher;

    public final State listener;

    public final CoroutineContext callerContext;

    public RequestScope(Function2 dispatcher, CompletableDeferred settings, State listener, CoroutineContext callerContext) {
        super();
        // Only callerContext is checked here; a null callerContext throws right away, while the
        // other three are stored unchecked.
        Intrinsics.checkNotNullParameter(callerContext, "callerContext");
        this.dispatcher = dispatcher;
        this.settings = settings;
        this.listener = listener;
        this.callerContext = callerContext;
    }
}
