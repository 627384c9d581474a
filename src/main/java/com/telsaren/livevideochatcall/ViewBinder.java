package com.telsaren.livevideochatcall;

import java.util.Collections;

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
}
