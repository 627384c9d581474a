/*
 * Callable that, only when forceRefresh is set, hands an action built from the host and record to
 * the host's executor along with a new TaskCompletionSource; call returns null in every case and
 * does not wait for the scheduled work.
 */
package com.telsaren.livevideochatcall;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class InstallCallable implements Callable {
   public final boolean forceRefresh;
   public final TaskHost host;
   public final IdRecord record;

   public InstallCallable(boolean forceRefresh, TaskHost host, IdRecord record) {
      this.forceRefresh = forceRefresh;
      this.host = host;
      this.record = record;
   }

   public final Object call() {
      // When false, nothing is scheduled and null is returned at once.
      if(this.forceRefresh) {
         TaskHost taskHost = this.host;
         final IdRecord idRecord = this.record;
         ActionRunnable action = new ActionRunnable(2, taskHost, idRecord);
         ExecutorService executorService = ExecutorHolder.executorService;
         TaskCompletionSource source = new TaskCompletionSource();
         Executor executor = taskHost.executor;
         // The wrapper gets the same executor and source, plus the code 13.
         executor.execute(new TaskRunnable2(action, executor, source, 13));
         source.getTask();
      }

      return null;
   }
}
