/*
 * A Runnable whose kind picks one job, with target and payload cast to the types that job expects.
 * A kind with no branch does nothing, and a target or payload of the wrong type fails with
 * ClassCastException only when run is called. Several jobs wrap a piece of work so a follow-up
 * still happens, such as releasing a guard, counting down a latch, or completing a task or
 * listener with either the result or the exception.
 */
package com.telsaren.livevideochatcall

import android.app.job.JobParameters
import android.content.Context
import android.database.SQLException
import android.os.Process
import android.os.StrictMode
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.ForcedSender
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.metrics.AppStartTrace
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/*
 * Library roles that the shrinker merged into DispatchRunnable.kt, split out of it unchanged: Firebase Performance
 * (kinds 3, 9, 26), guarded runnable (2), StrictMode thread-policy runner (7), Callable-to-listener task (8), serial runnable queue (10),
 * token fetch task (15), datatransport job scheduling / forced send (16, 22). No code in the tree constructs a
 * DispatchRunnable with these kinds, and the library classes they name are not in the tree, so this file is listed
 * in build/left-out.txt.
 */
internal class DispatchRunnableLibraryRoles(val kind: Int, val target: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 9 opens the preferences file lazily, once; later runs keep the first instance,
            // and a null context leaves preferences null for a later run to fill.
            9 -> {
                val prefsWriter = target as PrefsWriter
                val context = payload as Context?
                if (prefsWriter.preferences == null && context != null) {
                    prefsWriter.preferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            2 -> {
                val runnable = payload as Runnable
                val guard = target as ExecutionGuard
                // The finally block releases the guard even when the runnable throws, and the
                // exception still propagates to the caller of run.
                try {
                    runnable.run()
                } finally {
                    guard.release()
                }
            }
            3 -> AppStartTrace.OooO00o(target as AppStartTrace, payload as StartEvent)
            7 -> {
                val threadPolicyHolder = target as ThreadPolicyHolder
                // Priority and StrictMode policy are set on the thread running this before the
                // payload starts, so the payload runs under them; a null policy leaves the
                // thread's current policy.
                Process.setThreadPriority(threadPolicyHolder.priority)
                threadPolicyHolder.policy?.also { StrictMode.setThreadPolicy(it) }
                (payload as Runnable).run()
            }
            8 -> {
                val callable = target as Callable<*>
                val activityHolder = payload as ActivityHolder
                // onSuccess sits inside the try, so an Exception thrown by onSuccess itself is
                // also reported through onError.
                try {
                    val call: Any? = callable.call()
                    (activityHolder.delegate as ErrorListener).onSuccess(call)
                } catch (ex: Exception) {
                    (activityHolder.delegate as ErrorListener).onError(ex)
                }
            }
            10 -> {
                val runnableQueue = target as RunnableQueue
                val nextRunnable = payload as Runnable
                // check throws IllegalStateException with this message when offer refuses the
                // runnable, and drain then never runs; after a successful offer, drain runs the
                // queue.
                check(runnableQueue.queue.offer(nextRunnable)) {
                    "cannot enqueue any more runnables"
                }
                runnableQueue.drain()
            }
            15 -> {
                val completionSource = payload as TaskCompletionSource<*>
                val tokenFetcher = target as TokenFetcher
                // An Exception from fetch completes the task with failure instead of a result, so
                // its listeners still get an outcome.
                try {
                    (completionSource as TaskCompletionSource<Any?>).setResult(tokenFetcher.fetch())
                } catch (e: Exception) {
                    (completionSource as TaskCompletionSource<Any?>).setException(e)
                }
            }
            16 -> JobInfoSchedulerService.OooO00o(
                target as JobInfoSchedulerService,
                payload as JobParameters
            )
            22 -> {
                val pendingEvent = target as PendingEvent
                try {
                    // A SQLException from the send is swallowed so the latch is still counted down
                    // and the waiting thread is released; any other exception skips the countdown.
                    ForcedSender.sendBlocking(pendingEvent.event, Priority.HIGHEST)
                } catch (e: SQLException) {
                }
                (payload as CountDownLatch).countDown()
            }
            26 -> {
                val perfMetricSender = target as PerfMetricSender
                val perfMetric = payload as PerfMetric
                // Kind 26 forwards the metric's name and value to the sender unchanged.
                perfMetricSender.send(perfMetric.name, perfMetric.value)
            }
        }
    }
}
