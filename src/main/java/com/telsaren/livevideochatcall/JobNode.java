package com.telsaren.livevideochatcall;

/**
 * A job handle that can be cancelled with a cause and can report its parent job.
 */
public interface JobNode extends JobHandle {
    boolean tryCancel(Throwable th);

    Job getParent();
}
