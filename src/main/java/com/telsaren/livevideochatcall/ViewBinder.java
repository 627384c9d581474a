package com.telsaren.livevideochatcall;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.RepeatOnLifecycleKt;

import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * The coroutine builders (and an empty iterable) the shrinker merged under this name.
 */
public final class ViewBinder {
    /** An empty, read-only iterable. */
    public static final Iterable EMPTY = Collections.emptySet();

    private ViewBinder() {
    }

    /** launch(scope, block) with the default context and start (flags 3: both left to default). */
    public static Job launch(CoroutineScope scope, Object context, Function2 block, int flags) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** async(scope, block) with the default context and start. */
    public static Deferred startAsync(CoroutineScope scope, Function2 block) {
        return BuildersKt.async(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** repeatOnLifecycle(lifecycle, state, block): runs block each time lifecycle reaches state. */
    public static Object repeatOnLifecycle(Lifecycle lifecycle, Lifecycle.State state, BinaryOperation block,
            Continuation continuation) {
        Function2 function2 = block::apply;
        return RepeatOnLifecycleKt.repeatOnLifecycle(lifecycle, state, function2, continuation);
    }

    /** The Lifecycle a LifecycleCoroutineScope is bound to. */
    public static Lifecycle lifecycleOf(LifecycleCoroutineScope scope) {
        return scope.getLifecycle$lifecycle_common();
    }
}
