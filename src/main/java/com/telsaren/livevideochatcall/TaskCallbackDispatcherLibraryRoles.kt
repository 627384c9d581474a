/*
 * Routes several library callback roles through one class: an integer kind picks the behaviour,
 * and the two untyped slots first and second are cast to whatever that role needs. As a component
 * factory, it either wraps a delegate factory call in a systrace section or pairs a name with a
 * version read through a NameProvider. As a task continuation, it records Remote Config fetch
 * status, starts a fetch with custom headers, handles the realtime connection result, or clears a
 * pending id from a TaskGate. Every cast is unchecked, so a kind paired with the wrong slot types
 * fails with ClassCastException.
 */
package com.telsaren.livevideochatcall

import android.content.Context
import android.content.Intent
import android.os.Trace
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date

/*
 * Library roles that the shrinker merged into TaskCallbackDispatcher.kt, split out of it unchanged: Firebase
 * components factory with trace section (kind 0) / version provider, Firebase Remote Config fetch continuations
 * (kinds 1, 2, 3: fetch status, fetch with custom headers, realtime connection result), Firebase installations task
 * gate (kind 12, constructor (TaskGate, id)), datatransport Uploader critical sections (kind 15 / other), an intent
 * handler completion and a pair value sink. No code in the tree constructs a TaskCallbackDispatcher with these roles,
 * and the library classes they name are not in the tree (Remote Config is a stand-in in stubs/), so this file is
 * listed in build/left-out.txt.
 */
internal class TaskCallbackDispatcherLibraryRoles(
    val kind: Int,
    val first: Any,
    val second: Any
) : ComponentFactory, Continuation<Any?, Any?>, OnCompleteListener<Any?>, ValueSink, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * The id goes into first and the gate into second, the reverse of the parameter order, because
     * then's fallback branch reads them that way; kind 12 falls into that branch.
     */
    constructor(gate: TaskGate, id: String) : this(12, id, gate)

    /**
     * Both slots must be ValueSinks; first is notified before second, and a failing cast on second
     * comes after first has already been notified.
     */
    override fun forwardToBoth(state: ViewPagerState) {
        (first as ValueSink).forwardToBoth(state)
        (second as ValueSink).forwardToBoth(state)
    }

    override fun OooO0o(container: RoomSession): Any? {
        // Kind 0 is the traced delegate; every other kind builds a version result.
        when (kind) {
            0 -> {
                val sectionName = first as String
                val binding = second as ComponentBinding
                try {
                    // The section is ended in finally so it closes even when the delegate factory
                    // throws; systrace sections must be ended on the thread that began them.
                    Trace.beginSection(sectionName)
                    return binding.factory.OooO0o(container)
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                // The Context comes from the same container the component is created from, so the
                // NameProvider reads the version from the app's own context.
                val context = container.get(Context::class.java) as Context
                val version = (second as NameProvider).provide(context)
                return ResultInfo(first as String, version)
            }
        }
    }

    override fun execute(): Any? {
        when (kind) {
            // Kind 15 passes an Iterable as the second argument; every other kind passes a HashMap
            // to Uploader.OooO0oo instead.
            15 -> {
                return Uploader.OooO0o0(first as Uploader, second as Iterable<*>)
            }
            else -> {
                val uniqueBackendToRequestsMap = second as HashMap<*, *>
                return Uploader.OooO0oo(first as Uploader, uniqueBackendToRequestsMap)
            }
        }
    }

    /**
     * The task's outcome is ignored: the handler gets the intent whether the task succeeded,
     * failed or was cancelled.
     */
    override fun onComplete(task: Task<Any?>) {
        (first as IntentHandler).handle(second as Intent)
    }

    /**
     * Returns an already-completed null task in every case. Retry and backoff decisions are made
     * in finally, so they run after a success, an IOException or a failed connection task alike.
     */
    private fun handleConnectionResult(task: Task<*>): Any {
        val configFetchHandler = first as ConfigFlag
        val connectionTask = second as Task<HttpURLConnection>
        var connection: HttpURLConnection? = null
        var responseCode: Int? = null
        try {
            // Turning a failed connection task into an IOException sends it down the same path as
            // a network error. responseCode then stays null, which finally treats as retryable.
            if (!connectionTask.isSuccessful) {
                throw IOException(connectionTask.exception)
            }
            synchronized(configFetchHandler) {
                configFetchHandler.connecting = true
            }
            connection = connectionTask.result
            val code = connection!!.responseCode
            responseCode = code
            // Only a 200 resets the retry budget to 8, clears the stored backoff and opens the
            // response stream to listen on it.
            if (code == 200) {
                synchronized(configFetchHandler) { configFetchHandler.retriesRemaining = 8 }
                configFetchHandler.metadataStore
                    .setBackoff(0, FetchMetadataStore.NO_BACKOFF)
                val configFetchResponse = configFetchHandler.beginStream(connection)
                configFetchResponse.listen()
            }
        } catch (e: IOException) {
            // connection failures are handled by the retry logic below
        } finally {
            ConfigFlag.closeConnection(connection)
            synchronized(configFetchHandler) { configFetchHandler.connecting = false }
            val code = responseCode
            // A null code means no response was read, for example when the connection task failed;
            // that case counts as retryable, so the backoff is moved forward from the clock's
            // current time.
            val isRetryable = code == null || ConfigFlag.isRetryable(code)
            if (isRetryable) {
                configFetchHandler.updateBackoff(Date(configFetchHandler.clock.currentTimeMillis()))
            }
            // A 200 also schedules a retry, which reconnects after the stream it listened on ends.
            if (isRetryable || code == 200) {
                configFetchHandler.scheduleRetry()
            } else {
                val message = String.format(
                    "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                    code
                )
                // Only a 403 takes its message from the connection's error stream; connection is
                // non-null here because a code was read from it.
                val errorMessage = if (code == 403)
                    ConfigFlag.parseErrorMessage(connection!!.errorStream)
                else
                    message
                ServiceException(code!!, errorMessage, 0)
                configFetchHandler.reportError()
            }
        }
        return Tasks.forResult(null)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> {
                val configFetchHandler = first as ConfigHolder2
                val fetchTime = second as Date
                // On success, the status -1 is stored together with the fetch time. On failure, a
                // FetchException stores 2 and any other exception stores 1; a failed task with no
                // exception writes nothing.
                if (task.isSuccessful) {
                    val store = configFetchHandler.metadataStore
                    // Writes are made under the store's lock so concurrent status updates do not
                    // interleave; apply() persists asynchronously.
                    synchronized(store.lock) {
                        store.prefs.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FetchException) {
                            val store = configFetchHandler.metadataStore
                            synchronized(store.lock) {
                                store.prefs.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val store = configFetchHandler.metadataStore
                            synchronized(store.lock) {
                                store.prefs.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // The same task is returned, so later continuations see the original fetch
                // outcome.
                return task
            }
            2 -> {
                val configFetchHandler = first as ConfigHolder2
                val customHeaders = second as HashMap<*, *>
                return configFetchHandler.fetch(task, 0L, customHeaders)
            }
            3 -> return handleConnectionResult(task)
            else -> {
                // Removing the id under the gate's lock lets a new request for the same id start
                // once this one has finished.
                val gate = second as TaskGate
                val id = first as String
                synchronized(gate) {
                    (gate.pending as PendingTaskMap).remove(id)
                    return task
                }
            }
        }
    }
}
