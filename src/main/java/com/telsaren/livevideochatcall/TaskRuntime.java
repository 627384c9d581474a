package com.telsaren.livevideochatcall;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Where a PendingTask runs: the executor its owner schedules it on.
 */
public class TaskRuntime {
    public final ScheduledExecutorService executor;

    public TaskRuntime(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
