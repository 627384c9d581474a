/*
 * Disposable handle that can be cancelled with a cause and reports a parent Job.
 */
package com.telsaren.livevideochatcall;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;


public interface JobNode extends DisposableHandle {
    boolean tryCancel(Throwable th);

    Job getParent();
}
