package com.telsaren.livevideochatcall;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

/**
 * The collector a flow body emits into: kotlinx's SafeCollector, which checks that each value is
 * emitted from the collecting coroutine's context. releaseIntercepted must follow the body.
 */
public final class SuspendBlock implements FlowCollector {
    public final SafeCollector collector;

    public SuspendBlock(FlowCollector collector, CoroutineContext context) {
        this.collector = new SafeCollector(collector, context);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return collector.emit(value, continuation);
    }

    public void releaseIntercepted() {
        collector.releaseIntercepted();
    }
}
