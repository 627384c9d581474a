package com.telsaren.livevideochatcall;

import java.util.concurrent.Executor;

/**
 * A listener node: a task, the executor to run it on, and the next node.
 */
public final class Listener {
    /**
     * Shared node whose task and executor are both null.
     */
    public static final Listener NONE = new Listener(null, null);

    public final Runnable runnable;
    public final Executor executor;
    /**
     * Mutable so that nodes can be chained into a singly linked list.
     */
    public Listener next;

    public Listener(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
