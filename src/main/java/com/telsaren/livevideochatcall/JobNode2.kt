/*
 * A node that is both an entry of a lock-free linked list and a possible whole state of its job.
 * Subclasses supply onCancellation. The job field must be set before dispose or toString run,
 * because reading an unset lateinit property throws. dispose reads the job's state in a loop. When
 * this node alone is the state, it swaps in emptyState. When the state holds a list, it unlinks
 * the node from it instead.
 */
package com.telsaren.livevideochatcall

abstract class JobNode2 : LockFreeNode(), DisposableHandle, Incomplete, Continuation2 {
    lateinit var job: ParentJob

    /**
     * As a standalone job state, the node counts as active and has no handler list of its own.
     */
    final override val isActive: Boolean
        get() = true

    final override fun getList(): NodeList? = null

    final override fun dispose() {
        val parent: ParentJob = job
        while (true) {
            val state = parent.getState()
            if (state !is JobNode2) {
                if (state !is Incomplete || state.getList() == null) {
                    return
                }
                // Unlink this node from the list it belongs to
                while (true) {
                    val node: Any? = getNext()
                    when (node) {
                        is RemovedEvent -> return
                        this -> return
                        else -> {}
                    }
                    val next = node as LockFreeNode
                    // Reuse the removal marker cached on the next node, or create one
                    var removedFrom = removedRefUpdater.get(next) as RemovedEvent?
                    if (removedFrom == null) {
                        removedFrom = RemovedEvent(next)
                        removedRefUpdater.lazySet(next, removedFrom)
                    }
                    val eventAddr: Any = removedFrom
                    do {
                        // The compare-and-set retries only while next stays unchanged. If next has
                        // changed, the inner loop reads the new next and builds its marker again.
                        if (nextUpdater.compareAndSet(this, node, eventAddr)) {
                            next.correctPrev()
                            return
                        }
                    } while (nextUpdater.get(this) === node)
                }
            }
            // A different JobNode2 is the state, so this node is not attached to the job and there
            // is nothing to remove.
            if (state !== this) {
                return
            }
            // This node is the job's single state: swap it for the empty state
            val expected: Any = state
            val desired: Any = emptyState
            val pf: ParentJob = parent
            // A failed swap means the state changed in the meantime, so the outer loop reads it
            // again and takes whichever branch now matches.
            if (ParentJob.stateUpdater.compareAndSet(pf, expected, desired)) {
                return
            }
        }
    }

    open fun getParent(): Job {
        return job
    }

    abstract fun onCancellation(cause: Throwable?)

    final override fun toString(): String {
        return javaClass.simpleName + "@" + DebugStrings.hexAddress(this) + "[job@" + DebugStrings.hexAddress(job) + "]"
    }
}
