package com.telsaren.livevideochatcall

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import java.io.IOException
import java.io.RandomAccessFile
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.zip.ZipException

/**
 * Process-wide nullable slot for one Dialog; being a top-level var, any code can replace or clear
 * it, so readers must handle null.
 */
@JvmField
var dialog: Dialog? = null

/**
 * One shared MeasureData instance; the measure calls in this file each pass a fresh MeasureData
 * instead.
 */
@JvmField
val sharedMeasure = MeasureData()

@JvmField
val NULL_MARKER = Marker("NULL")

/**
 * Identity sentinel returned by updateThreadContext when the context holds no thread elements;
 * callers compare it with === before undoing anything.
 */
@JvmField
val NO_THREAD_ELEMENTS_MARKER = Marker("NO_THREAD_ELEMENTS")

// Name of this file's class, used to trim stack traces of thrown cast exceptions.
private val FILE_CLASS_NAME: String = object {}.javaClass.enclosingClass.name

/**
 * Prefers the platform's parentActivityIntent and only falls back to the manifest lookup when that
 * is null, so a parent declared either way is found.
 */
fun Activity.getParentIntent(): Intent? {
    val parentActivityIntent = this.parentActivityIntent
    if (parentActivityIntent != null) {
        return parentActivityIntent
    }
    val parentActivityName: String?
    try {
        // A NameNotFoundException here means this activity's own component is unknown, which is
        // rethrown below as IllegalArgumentException rather than returned as null.
        parentActivityName = getParentActivityName(this, componentName)
        if (parentActivityName == null) {
            return null
        }
        // The parent component is built with this context's package, so a relative or same-package
        // class name resolves against the running app.
        val component = ComponentName(this, parentActivityName)
        try {
            // A parent with no parent of its own gets a main-launcher intent (makeMainActivity),
            // so it can act as a task root; otherwise a plain explicit intent is used.
            return if (getParentActivityName(this, component) == null) {
                Intent.makeMainActivity(component)
            } else {
                Intent().setComponent(component)
            }
        } catch (unused: PackageManager.NameNotFoundException) {
            // Failing to find the parent's own entry yields null instead of an exception, unlike a
            // failure for this activity.
            return null
        }
    } catch (e: PackageManager.NameNotFoundException) {
        throw java.lang.IllegalArgumentException(e)
    }
}

/**
 * Reads an int presence flag first, where 0 means null; any other value makes the creator read the
 * object from the following bytes, so the writer must have written the flag in the same order.
 */
fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? =
    if (readInt() == 0) null else creator.createFromParcel(this)

/**
 * Casts the given object to a list; mapped read-only collections that are not mutable lists are rejected.
 *
 * @throws ClassCastException if the given object is not a list.
 */
fun asMutableList(value: Any?): List<*>? {
    // A value marked as a mapped read-only collection is rejected even if it implements List,
    // unless it also carries the mutable-list marker.
    if (value is MappedMarker && value !is MutableListMarker) {
        // throwClassCastException always throws, so the NullPointerException after it is never
        // reached.
        throwClassCastException(value, "kotlin.collections.MutableList")
        throw NullPointerException()
    }
    try {
        // A null value passes the nullable cast and is returned as null; any non-List throws
        // ClassCastException.
        return value as List<*>?
    } catch (e: ClassCastException) {
        // Frames from this file are trimmed from the exception's stack trace before it is
        // rethrown, so the trace starts at the caller.
        RuntimeChecks.sanitizeStackTrace(e, FILE_CLASS_NAME)
        throw e
    }
}

/**
 * Checks that a non-null object is a function whose arity matches [arity].
 *
 * @throws ClassCastException if the object is not a function or its arity doesn't match [arity].
 */
fun checkFunctionArity(arity: Int, function: Any?) {
    // Null always passes. Otherwise the arity comes from getArity for an ArityFunction, checked
    // first, or 0 to 3 for Callback0 to Callback3, and -1 for anything else. For example, a
    // Callback2 passes with arity 2, but with arity 1 it throws "... cannot be cast to
    // kotlin.jvm.functions.Function1".
    if (function != null && (function !is FunctionMarker ||
        (when (function) {
            is ArityFunction -> function.getArity()
            is Callback0 -> 0
            is Callback1 -> 1
            is Callback2 -> 2
            is Callback3 -> 3
            else -> -1
        }) != arity)
    ) {
        throwClassCastException(function, "kotlin.jvm.functions.Function$arity")
        throw NullPointerException()
    }
}

/**
 * Returns a wrapper around a one-thread ThreadPoolExecutor with an unbounded queue;
 * unconfigurableExecutorService stops callers casting it back to change pool sizes.
 */
fun createShutdownExecutor(name: String): ExecutorService {
    // One thread; tasks submitted while it is busy are queued, rejected ones are discarded.
    val threadCount = AtomicLong(1L)
    // The counter starts at 1 and is handed to the factory that builds this pool's threads under
    // the given name.
    val threadFactory = NamedThreadFactory(name, threadCount)
    // With an unbounded queue, rejection happens only after shutdown, so tasks submitted then are
    // silently dropped instead of throwing RejectedExecutionException.
    val policy = ThreadPoolExecutor.DiscardPolicy()
    val noCleanupThreadPool = Executors.unconfigurableExecutorService(
        ThreadPoolExecutor(
            1,
            1,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>(),
            threadFactory,
            policy
        )
    )
    // The unit is handed to ExecutorTerminator, which the hook thread runs at exit together with
    // the executor and its name.
    val unit = TimeUnit.SECONDS
    // Register a shutdown hook that terminates the executor when the runtime exits.
    Runtime.getRuntime().addShutdownHook(Thread(ExecutorTerminator(name, noCleanupThreadPool, unit), "Crashlytics Shutdown Hook for $name"))
    return noCleanupThreadPool
}

/**
 * Keeps first and last and only replaces the magnitude of the step, taking the sign from this
 * range's direction. For example, a range with step -1 stepped by 3 becomes a progression with
 * step -3; a zero or negative argument fails the require.
 */
infix fun IntegerRange.step(step: Int): IntegerProgression {
    require(step > 0) { "Step must be positive, was: $step." }
    return IntegerProgression(first, last, if (this.step > 0) step else -step)
}

/**
 * Joins the queued buffers into exactly bufferSize bytes, the total byte count, not one buffer's
 * size; an empty deque gives an empty array whatever the count.
 */
fun ArrayDeque<ByteArray>.collectBytes(bufferSize: Int): ByteArray {
    if (this.isEmpty()) return ByteArray(0)
    val first = remove()
    // When the first buffer alone has exactly the wanted length it is returned as is, without a
    // copy.
    if (first.size == bufferSize) return first
    var jHead = bufferSize - first.size
    // copyOf pads or truncates the first buffer to the total. For a 128-byte first buffer and a
    // total of 100, it truncates to 100, jHead is -28, and the loop is skipped.
    val arr = Arrays.copyOf(first, bufferSize)
    // jHead counts the bytes still missing, and each following buffer gives at most that many.
    // With buffers of 128 and 512 and a total of 300, 172 bytes are copied from the second buffer
    // at offset 128. The deque must hold enough bytes, or remove() throws NoSuchElementException.
    while (jHead > 0) {
        val b = remove()
        val c = Math.min(jHead, b.size)
        System.arraycopy(b, 0, arr, bufferSize - jHead, c)
        jHead -= c
    }
    return arr
}

@Throws(IOException::class)
fun InputStreamLike.readAllBytes(): ByteArray {
    // Each buffer is filled completely before the next is allocated, so every buffer except the
    // last is full; that lets collectBytes join them in order.
    val buffers = ArrayDeque<ByteArray>(20)

    var spaceCount = 0
    // highestOneBit(0) is 0, so the first buffer is max(128, 0) = 128 bytes.
    var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))

    // The total is capped at Int.MAX_VALUE - 8 bytes; the loop stops once that much has been read.
    while (spaceCount < Int.MAX_VALUE - 8) {

        val spaceLeft = Math.min(bufferSize, Int.MAX_VALUE - 8 - spaceCount)
        val buffer = ByteArray(spaceLeft)
        buffers.add(buffer)
        var bufferSpaceCount = 0
        while (bufferSpaceCount < spaceLeft) {
            val numberOfBytesRead = read(buffer, bufferSpaceCount, spaceLeft - bufferSpaceCount)
            // A -1 from read is treated as end of input, and exactly spaceCount bytes are joined
            // from the buffers.
            if (numberOfBytesRead == -1) {
                return buffers.collectBytes(spaceCount)
            }
            bufferSpaceCount += numberOfBytesRead
            spaceCount += numberOfBytesRead
        }

        // Buffers grow fourfold below 4096 bytes and double after that (128, 512, 2048, 8192,
        // 16384, ...), computed in Long and clamped so the size cannot overflow Int.
        bufferSize = (bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2))
            .coerceAtMost(Int.MAX_VALUE.toLong())
            .toInt()
    }
    // At the cap, one extra single-byte read checks for end of input; any further data raises
    // OutOfMemoryError.
    return if (read() == -1) {
        buffers.collectBytes(Int.MAX_VALUE - 8)
    } else {
        throw OutOfMemoryError("input is too large to fit in a byte array")
    }
}

fun View.setViewLifecycleOwner(owner: LifecycleOwnerHolder) {
    // Stores the owner under the view_tree_lifecycle_owner tag id, so anything reading that owner
    // must look up the same id on this view.
    setTag(R.id.view_tree_lifecycle_owner, owner)
}

/**
 * Builds a failure result when the state has an exceptional result and a success result otherwise,
 * then resumes the delegate with it.
 */
fun ndsrCancellable(ndsrCancellable: NativeDescriptorSortedRangesReducer, delegate: TaskContinuation, isMode: Boolean) {
    val state = ndsrCancellable.state
    val exception = ndsrCancellable.getExceptionalResult(state)
    val result = if (exception != null) ResultFactory.createFailure(exception) else ndsrCancellable.getSuccessfulResult(state)
    // When isMode is true, the delegate must be a DispatchedContinuation, because the cast throws
    // otherwise; its inner continuation is resumed with the dispatched thread context installed
    // around the call.
    if (isMode) {
        val dispatched = delegate as DispatchedContinuation
        val continuation = dispatched.continuation
        val context = continuation.context
        val oldValue = updateThreadContext(context, dispatched.countOrElement)
        // An undispatched completion is looked up only when updateThreadContext actually installed
        // thread elements, that is, when it did not return the marker.
        val undispatchedCompletion: UndispatchedTask? =
            if (oldValue !== NO_THREAD_ELEMENTS_MARKER) UndispatchedSupport.updateCompletion(continuation, context, oldValue) else null
        try {
            continuation.resumeWith(result)
        } finally {
            // The finally block restores the previous context even if resumeWith throws. When an
            // undispatched completion exists, restoring happens only if its clearThreadContext
            // returns true.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * Reads the current thread's name and id; nothing is printed.
 */
fun logThreadInfo() {
    Thread.currentThread().name
    Thread.currentThread().id
}

/**
 * True for exactly the mode values 1 and 2; every other value, including 0 and negatives, is
 * false.
 */
fun isCancellableMode(mode: Int): Boolean = mode == 1 || mode == 2

fun restoreThreadContext(context: TaskContext, oldState: Any?) {
    // The marker means updateThreadContext installed nothing, so there is nothing to undo.
    if (oldState === NO_THREAD_ELEMENTS_MARKER) {
        return
    }
    if (oldState !is ThreadElementState) {
        val element = context.fold(null, ThreadContextFolds.restoreState)
        ContextElementHelper.castElement(element)
        throw NullPointerException()
    }
    val elements = oldState.elements
    val last = elements.size - 1
    if (last >= 0) {
        elements[last]
        throw NullPointerException()
    }
}

fun updateThreadContext(context: TaskContext, countOrElement: Any?): Any? {
    // The boxed zero is the fold's starting accumulator and is later compared by identity.
    val zero: Any = 0
    var current = countOrElement
    if (current == null) {
        // A null countOrElement is replaced by the context's element count, folded from zero; the
        // !! makes a null fold result throw.
        current = context.fold(zero, ThreadContextFolds.countAll)!!
    }
    val result: Any?
    if (current === zero) {
        result = NO_THREAD_ELEMENTS_MARKER
    } else {
        if (current !is Int) {
            ContextElementHelper.castElement(current)
            throw NullPointerException()
        }
        // A non-zero count is folded into a ThreadElementState sized by that count; the result is
        // the oldState value that restoreThreadContext later receives.
        result = context.fold(ThreadElementState(current, context), ThreadContextFolds.updateState)
    }
    return result
}

/**
 * Runs block immediately in the calling thread, with receiver as the first argument and coroutine
 * as the second.
 */
fun startUndispatchedOrReturn(coroutine: CoroutineJob, receiver: CoroutineJob, block: Callback2): Any? {
    var result: Any?
    try {
        // The arity check runs inside the try, so a block that is not a two-argument function
        // becomes a FailedResult instead of escaping directly.
        checkFunctionArity(2, block)
        result = block.invoke(receiver, coroutine)
    } catch (e: Throwable) {
        // Any throwable from the block becomes a FailedResult, which is then completed into the
        // coroutine like a normal value.
        result = FailedResult(false, e)
    }
    var outcome: Any? = CoroutineSignal.COROUTINE_SUSPENDED
    // If the block suspended, COROUTINE_SUSPENDED is returned as is and the coroutine is not
    // completed here.
    if (result !== outcome) {
        val state = coroutine.completeWith(result)
        // When completeWith reports the waiting state, COROUTINE_SUSPENDED is still returned;
        // otherwise a failed state rethrows its cause and any other state is unboxed and returned.
        if (state !== JobStates.waitingState) {
            if (state is FailedResult) {
                throw state.cause
            }
            outcome = JobStates.unboxState(state)
        }
    }
    return outcome
}

/**
 * Tells whether a widget's size can be measured directly, i.e. both dimensions (or, with a ratio, one) are fixed.
 */
fun canMeasure(widget: Sink): Boolean {
    // Index 0 holds the horizontal behavior and index 1 the vertical; the same indexing is used by
    // the layout functions below.
    val behaviors = widget.dimensionBehaviors
    val horizontalBehavior = behaviors[0]
    val verticalBehavior = behaviors[1]
    val parent = widget.parent
    // A non-null parent must be an AnchorSink; the cast throws otherwise.
    val container: Sink? = if (parent != null) parent as AnchorSink else null
    if (container != null) {
        container.dimensionBehaviors[0]
    }
    if (container != null) {
        container.dimensionBehaviors[1]
    }
    // A side counts as fixed if its behavior is 1 or 2, or it is already resolved. With behavior
    // 3, it is also fixed when the default size is 0, there is no ratio and a dangling dimension
    // exists, or when the default size is 1 and its targets resolve at the current size.
    val horizontalFixed = horizontalBehavior == 1 || widget.isResolvedHorizontally() || horizontalBehavior == 2 ||
        (horizontalBehavior == 3 && widget.matchConstraintDefaultWidth == 0 && widget.dimensionRatio == 0.0f && widget.hasDanglingDimension(0)) ||
        (horizontalBehavior == 3 && widget.matchConstraintDefaultWidth == 1 && widget.hasResolvedTargets(0, widget.getWidth()))
    val verticalFixed = verticalBehavior == 1 || widget.isResolvedVertically() || verticalBehavior == 2 ||
        (verticalBehavior == 3 && widget.matchConstraintDefaultHeight == 0 && widget.dimensionRatio == 0.0f && widget.hasDanglingDimension(1)) ||
        (verticalBehavior == 3 && widget.matchConstraintDefaultHeight == 1 && widget.hasResolvedTargets(1, widget.getHeight()))
    // With a ratio, one fixed side is enough. For example, ratio 1.5 with a fixed width and an
    // unfixed height returns true.
    if (widget.dimensionRatio > 0.0f && (horizontalFixed || verticalFixed)) {
        return true
    }
    return horizontalFixed && verticalFixed
}

/**
 * Resolves the horizontal positions of the widgets that depend on this widget's left and right anchors.
 */
fun measureWidgets(
    level: Int,
    function: WidgetMeasurer,
    notToOVerwriteText: Sink,
    forwardedFlag: Boolean
) {
    // The flag is set only at the very end, after all dependents are handled, so a widget fully
    // processed once is skipped on later visits.
    if (notToOVerwriteText.horizontalSolved) {
        return
    }
    // The widget is measured first only if it is not an AnchorSink, still asks for measuring, and
    // canMeasure allows it.
    if (notToOVerwriteText !is AnchorSink && notToOVerwriteText.isMeasureRequested() && canMeasure(notToOVerwriteText)) {
        AnchorSink.measure(notToOVerwriteText, function, MeasureData())
    }
    val leftAnchor = notToOVerwriteText.getAnchor(2)
    val rightAnchor = notToOVerwriteText.getAnchor(4)
    // These final values are the base for dependents pinned to only one side of this widget.
    val leftValue = leftAnchor.getFinalValue()
    val rightValue = rightAnchor.getFinalValue()
    val leftDependents = leftAnchor.mutableSet
    // Dependents are the anchors collected in the anchor's mutableSet, and they are visited only
    // once the anchor has a final value; the set must be a HashSet for the cast to succeed.
    if (leftDependents != null && leftAnchor.hasFinalValue) {
        for (next in leftDependents as HashSet<WidgetAnchor>) {
            val notToOVerwriteText2 = next.owner
            val nextLevel = level + 1
            val measurable = canMeasure(notToOVerwriteText2)
            if (notToOVerwriteText2.isMeasureRequested() && measurable) {
                AnchorSink.measure(notToOVerwriteText2, function, MeasureData())
            }
            val left = notToOVerwriteText2.leftAnchor
            val right = notToOVerwriteText2.rightAnchor

            // True when the dependent's other anchor also targets something with a final value, so
            // both ends of its span are known.
            val bothSidesResolved = ((next === left && right.target?.hasFinalValue == true) || (next === right && left.target?.hasFinalValue == true))

            val behavior = notToOVerwriteText2.dimensionBehaviors[0]
            // An unmeasurable dependent with behavior 3 is sized from its constraints through
            // setSelectionState, but only with non-negative min and max, no chain, no virtual
            // layout, both sides resolved, and either visibility 8 or a default width of 0 without
            // a ratio.
            if (behavior == 3 && !measurable) {
                if (behavior == 3 && notToOVerwriteText2.matchConstraintMaxWidth >= 0 && notToOVerwriteText2.matchConstraintMinWidth >= 0 &&
                    (notToOVerwriteText2.visibility == 8 || (notToOVerwriteText2.matchConstraintDefaultWidth == 0 && notToOVerwriteText2.dimensionRatio == 0.0f)) &&
                    !notToOVerwriteText2.isInHorizontalChain() && !notToOVerwriteText2.inVirtualLayout && bothSidesResolved && !notToOVerwriteText2.isInHorizontalChain()
                ) {
                    setSelectionState(nextLevel, notToOVerwriteText, function, notToOVerwriteText2, forwardedFlag)
                }
            } else if (!notToOVerwriteText2.isMeasureRequested()) {
                if (next === left && right.target == null) {
                    // For example, leftValue 100, a margin of 8 and width 50 give bounds 108..158.
                    val start = left.getMargin() + leftValue
                    notToOVerwriteText2.setBetweenBounds(start, notToOVerwriteText2.getWidth() + start)
                    measureWidgets(nextLevel, function, notToOVerwriteText2, forwardedFlag)
                } else if (next === right && left.target == null) {
                    // The dependent's right anchor targets this widget's left side, so it ends at
                    // leftValue minus its margin; for example, 100 - 8 = 92 with width 50 gives
                    // 42..92.
                    val end = leftValue - right.getMargin()
                    notToOVerwriteText2.setBetweenBounds(end - notToOVerwriteText2.getWidth(), end)
                    measureWidgets(nextLevel, function, notToOVerwriteText2, forwardedFlag)
                } else if (bothSidesResolved && !notToOVerwriteText2.isInHorizontalChain()) {
                    solveHorizontalCenter(nextLevel, function, notToOVerwriteText2, forwardedFlag)
                }
            }
        }
    }

    // A GuidelineSink returns here, after its left-side dependents only, and its horizontalSolved
    // flag is left false.
    if (notToOVerwriteText is GuidelineSink) {
        return
    }
    val rightDependents = rightAnchor.mutableSet
    // This mirrors the left-anchor loop, but positions come from this widget's resolved right
    // value.
    if (rightDependents != null && rightAnchor.hasFinalValue) {
        for (next2 in rightDependents as HashSet<WidgetAnchor>) {
            val notToOVerwriteText3 = next2.owner
            val nextLevel = level + 1
            val measurable = canMeasure(notToOVerwriteText3)
            if (notToOVerwriteText3.isMeasureRequested() && measurable) {
                AnchorSink.measure(notToOVerwriteText3, function, MeasureData())
            }
            val left = notToOVerwriteText3.leftAnchor
            val right = notToOVerwriteText3.rightAnchor

            val bothSidesResolved = ((next2 === left && right.target?.hasFinalValue == true) || (next2 === right && left.target?.hasFinalValue == true))

            val behavior = notToOVerwriteText3.dimensionBehaviors[0]
            if (behavior == 3 && !measurable) {
                if (behavior == 3 && notToOVerwriteText3.matchConstraintMaxWidth >= 0 && notToOVerwriteText3.matchConstraintMinWidth >= 0 &&
                    ((notToOVerwriteText3.visibility == 8 || (notToOVerwriteText3.matchConstraintDefaultWidth == 0 && notToOVerwriteText3.dimensionRatio == 0.0f)) &&
                        !notToOVerwriteText3.isInHorizontalChain() && !notToOVerwriteText3.inVirtualLayout && bothSidesResolved && !notToOVerwriteText3.isInHorizontalChain())
                ) {
                    setSelectionState(nextLevel, notToOVerwriteText, function, notToOVerwriteText3, forwardedFlag)
                }
            } else if (!notToOVerwriteText3.isMeasureRequested()) {
                if (next2 === left && right.target == null) {
                    // The dependent's left side follows this widget's right side; for example,
                    // rightValue 300 and a margin 10 start it at 310.
                    val start = left.getMargin() + rightValue
                    notToOVerwriteText3.setBetweenBounds(start, notToOVerwriteText3.getWidth() + start)
                    measureWidgets(nextLevel, function, notToOVerwriteText3, forwardedFlag)
                } else if (next2 === right && left.target == null) {
                    // The dependent's right side lines up with this widget's right side; for
                    // example, rightValue 300 and a margin 10 end it at 290.
                    val end = rightValue - right.getMargin()
                    notToOVerwriteText3.setBetweenBounds(end - notToOVerwriteText3.getWidth(), end)
                    measureWidgets(nextLevel, function, notToOVerwriteText3, forwardedFlag)
                } else if (bothSidesResolved && !notToOVerwriteText3.isInHorizontalChain()) {
                    solveHorizontalCenter(nextLevel, function, notToOVerwriteText3, forwardedFlag)
                }
            }
        }
    }

    notToOVerwriteText.horizontalSolved = true
}

/**
 * Places a widget between its resolved left and right targets according to its horizontal bias.
 */
fun solveHorizontalCenter(level: Int, function: WidgetMeasurer, notToOVerwriteText: Sink, forwardedFlag: Boolean) {
    var bias = notToOVerwriteText.horizontalBias
    val left = notToOVerwriteText.leftAnchor
    // Both target anchors must already have final values; callers only come here when
    // bothSidesResolved is true.
    var start = left.target.getFinalValue()
    val right = notToOVerwriteText.rightAnchor
    var end = right.target.getFinalValue()
    val startWithMargin = left.getMargin() + start
    val endWithMargin = end - right.getMargin()
    // When both targets sit at one point, margins are ignored and the bias is forced to 0.5. For
    // example, both at 100 with width 40 give space -40, offset -20 and bounds 80..120.
    if (start == end) {
        bias = 0.5f
    } else {
        start = startWithMargin
        end = endWithMargin
    }
    val width = notToOVerwriteText.getWidth()
    var space = end - start - width
    // If start is past end, the span is measured in reverse so the free space keeps the same
    // meaning.
    if (start > end) {
        space = start - end - width
    }
    // Positive space rounds half up and negative space truncates toward zero. For example, targets
    // 0 and 200 with margins 10 give 10..190; width 80 leaves space 100, and bias 0.3 gives an
    // offset of int(30.5) = 30, so the bounds are 40..120.
    val offset = (if (space > 0) bias * space + 0.5f else bias * space).toInt()
    val position = if (start > end) start - offset else start + offset
    notToOVerwriteText.setBetweenBounds(position, if (start > end) position - width else position + width)
    // Recursing on the widget just placed passes its new horizontal position on to its own
    // dependents.
    measureWidgets(level + 1, function, notToOVerwriteText, forwardedFlag)
}

/**
 * Places a widget between its resolved top and bottom targets according to its vertical bias.
 */
fun solveVerticalCenter(level: Int, function: WidgetMeasurer, notToOVerwriteText: Sink) {
    var bias = notToOVerwriteText.verticalBias
    val top = notToOVerwriteText.topAnchor
    var start = top.target.getFinalValue()
    val bottom = notToOVerwriteText.bottomAnchor
    var end = bottom.target.getFinalValue()
    val startWithMargin = top.getMargin() + start
    val endWithMargin = end - bottom.getMargin()
    // As in the horizontal case, coinciding targets ignore margins and center the widget with a
    // bias of 0.5.
    if (start == end) {
        bias = 0.5f
    } else {
        start = startWithMargin
        end = endWithMargin
    }
    val height = notToOVerwriteText.getHeight()
    var space = end - start - height
    if (start > end) {
        space = start - end - height
    }
    val offset = (if (space > 0) bias * space + 0.5f else bias * space).toInt()
    var newTop = start + offset
    var newBottom = newTop + height
    // In an inverted span the widget grows upward from start, so its bottom value ends up smaller
    // than its top.
    if (start > end) {
        newTop = start - offset
        newBottom = newTop - height
    }
    notToOVerwriteText.setVerticalBounds(newTop, newBottom)
    // layoutHorizontalEnd is the vertical pass here: it passes the new top and bottom on to this
    // widget's vertical dependents.
    layoutHorizontalEnd(level + 1, function, notToOVerwriteText)
}

fun rangeUntil(start: Int, endExclusive: Int): IntegerRange {
    // At Int.MIN_VALUE, endExclusive - 1 would wrap to Int.MAX_VALUE, so the EMPTY range is
    // returned instead. For example, rangeUntil(0, 5) gives 0..4 with step 1, and rangeUntil(3, 3)
    // gives 3..2, whose first is greater than its last.
    if (endExclusive <= Int.MIN_VALUE) {
        return IntegerRange.EMPTY
    }
    return IntegerRange(start, endExclusive - 1, 1)
}

/**
 * Resolves the vertical positions of the widgets that depend on this widget's top, bottom and baseline anchors.
 */
fun layoutHorizontalEnd(level: Int, function: WidgetMeasurer, notToOVerwriteText: Sink) {
    // This is the vertical counterpart of measureWidgets; verticalSolved is set only at the end
    // and makes later visits return at once.
    if (notToOVerwriteText.verticalSolved) {
        return
    }
    if (notToOVerwriteText !is AnchorSink && notToOVerwriteText.isMeasureRequested() && canMeasure(notToOVerwriteText)) {
        AnchorSink.measure(notToOVerwriteText, function, MeasureData())
    }
    val topAnchor = notToOVerwriteText.getAnchor(3)
    val bottomAnchor = notToOVerwriteText.getAnchor(5)
    val topValue = topAnchor.getFinalValue()
    val bottomValue = bottomAnchor.getFinalValue()
    val topDependents = topAnchor.mutableSet
    // The top-anchor dependents are handled exactly like the left-anchor case, using heights,
    // vertical chains and the vertical behavior at index 1.
    if (topDependents != null && topAnchor.hasFinalValue) {
        for (next in topDependents as HashSet<WidgetAnchor>) {
            val notToOVerwriteText2 = next.owner
            val nextLevel = level + 1
            val measurable = canMeasure(notToOVerwriteText2)
            if (notToOVerwriteText2.isMeasureRequested() && measurable) {
                AnchorSink.measure(notToOVerwriteText2, function, MeasureData())
            }
            val top = notToOVerwriteText2.topAnchor
            val bottom = notToOVerwriteText2.bottomAnchor

            val bothSidesResolved = ((next === top && bottom.target?.hasFinalValue == true) || (next === bottom && top.target?.hasFinalValue == true))

            val behavior = notToOVerwriteText2.dimensionBehaviors[1]
            if (behavior == 3 && !measurable) {
                if (behavior == 3 && notToOVerwriteText2.matchConstraintMaxHeight >= 0 && notToOVerwriteText2.matchConstraintMinHeight >= 0 &&
                    (notToOVerwriteText2.visibility == 8 || (notToOVerwriteText2.matchConstraintDefaultHeight == 0 && notToOVerwriteText2.dimensionRatio == 0.0f)) &&
                    !notToOVerwriteText2.isInVerticalChain() && !notToOVerwriteText2.inVirtualLayout && bothSidesResolved && !notToOVerwriteText2.isInVerticalChain()
                ) {
                    layoutVerticalStart(nextLevel, notToOVerwriteText, function, notToOVerwriteText2)
                }
            } else if (!notToOVerwriteText2.isMeasureRequested()) {
                if (next === top && bottom.target == null) {
                    val start = top.getMargin() + topValue
                    notToOVerwriteText2.setVerticalBounds(start, notToOVerwriteText2.getHeight() + start)
                    layoutHorizontalEnd(nextLevel, function, notToOVerwriteText2)
                } else if (next === bottom && top.target == null) {
                    val end = topValue - bottom.getMargin()
                    notToOVerwriteText2.setVerticalBounds(end - notToOVerwriteText2.getHeight(), end)
                    layoutHorizontalEnd(nextLevel, function, notToOVerwriteText2)
                } else if (bothSidesResolved && !notToOVerwriteText2.isInVerticalChain()) {
                    solveVerticalCenter(nextLevel, function, notToOVerwriteText2)
                }
            }
        }
    }

    // A GuidelineSink returns before the bottom and baseline dependents, and its verticalSolved
    // flag stays false.
    if (notToOVerwriteText is GuidelineSink) {
        return
    }
    val bottomDependents = bottomAnchor.mutableSet
    // This mirrors the top-anchor loop with positions taken from this widget's resolved bottom
    // value.
    if (bottomDependents != null && bottomAnchor.hasFinalValue) {
        for (next2 in bottomDependents as HashSet<WidgetAnchor>) {
            val notToOVerwriteText3 = next2.owner
            val nextLevel = level + 1
            val measurable = canMeasure(notToOVerwriteText3)
            if (notToOVerwriteText3.isMeasureRequested() && measurable) {
                AnchorSink.measure(notToOVerwriteText3, function, MeasureData())
            }
            val top = notToOVerwriteText3.topAnchor
            val bottom = notToOVerwriteText3.bottomAnchor

            val bothSidesResolved = ((next2 === top && bottom.target?.hasFinalValue == true) || (next2 === bottom && top.target?.hasFinalValue == true))

            val behavior = notToOVerwriteText3.dimensionBehaviors[1]
            if (behavior == 3 && !measurable) {
                if (behavior == 3 && notToOVerwriteText3.matchConstraintMaxHeight >= 0 && notToOVerwriteText3.matchConstraintMinHeight >= 0 &&
                    ((notToOVerwriteText3.visibility == 8 || (notToOVerwriteText3.matchConstraintDefaultHeight == 0 && notToOVerwriteText3.dimensionRatio == 0.0f)) &&
                        !notToOVerwriteText3.isInVerticalChain() && !notToOVerwriteText3.inVirtualLayout && bothSidesResolved && !notToOVerwriteText3.isInVerticalChain())
                ) {
                    layoutVerticalStart(nextLevel, notToOVerwriteText, function, notToOVerwriteText3)
                }
            } else if (!notToOVerwriteText3.isMeasureRequested()) {
                if (next2 === top && bottom.target == null) {
                    val start = top.getMargin() + bottomValue
                    notToOVerwriteText3.setVerticalBounds(start, notToOVerwriteText3.getHeight() + start)
                    layoutHorizontalEnd(nextLevel, function, notToOVerwriteText3)
                } else if (next2 === bottom && top.target == null) {
                    val end = bottomValue - bottom.getMargin()
                    notToOVerwriteText3.setVerticalBounds(end - notToOVerwriteText3.getHeight(), end)
                    layoutHorizontalEnd(nextLevel, function, notToOVerwriteText3)
                } else if (bothSidesResolved && !notToOVerwriteText3.isInVerticalChain()) {
                    solveVerticalCenter(nextLevel, function, notToOVerwriteText3)
                }
            }
        }
    }

    // Widgets aligned to this widget's baseline take their vertical position from it.
    val baselineAnchor = notToOVerwriteText.getAnchor(6)
    // Baseline links are followed only once this widget's baseline has a final value.
    if (baselineAnchor.mutableSet != null && baselineAnchor.hasFinalValue) {
        val baselineValue = baselineAnchor.getFinalValue()
        for (next3 in baselineAnchor.mutableSet as HashSet<WidgetAnchor>) {
            val dependent = next3.owner
            val nextLevel = level + 1
            val measurable = canMeasure(dependent)
            if (dependent.isMeasureRequested() && measurable) {
                AnchorSink.measure(dependent, function, MeasureData())
            }
            // Because && binds tighter than ||, a dependent is skipped either when it is
            // unmeasurable with vertical behavior 3, or when it still awaits measuring.
            if (dependent.dimensionBehaviors[1] == 3 && !measurable || dependent.isMeasureRequested()) {
                continue
            }
            val dependentBaseline = dependent.baselineAnchor
            // Only baseline-to-baseline links are handled; other anchors of the dependent in this
            // set are ignored.
            if (next3 === dependentBaseline) {
                val baseline = next3.getMargin() + baselineValue
                if (dependent.hasBaseline) {
                    // For example, a baselineValue of 200 and a margin of 4 give a baseline of
                    // 204; with a baseline distance of 30 and a height of 50, top is 174 and
                    // bottom is 224.
                    val newTop = baseline - dependent.baselineDistance
                    val newBottom = dependent.currentHeight + newTop
                    dependent.y = newTop
                    dependent.topAnchor.setFinalValue(newTop)
                    dependent.bottomAnchor.setFinalValue(newBottom)
                    dependentBaseline.setFinalValue(baseline)
                    dependent.resolvedVertical = true
                }
                // Recursion runs even when the dependent has no baseline, so its own dependents
                // are still visited.
                layoutHorizontalEnd(nextLevel, function, dependent)
            }
        }
    }
    notToOVerwriteText.verticalSolved = true
}

/**
 * Sizes and places a vertically match-constrained widget between its resolved top and bottom targets.
 */
fun layoutVerticalStart(level: Int, notToOVerwriteText: Sink, function: WidgetMeasurer, dependent: Sink) {
    val bias = dependent.verticalBias
    val top = dependent.topAnchor
    // Both targets must already be resolved, and the span is taken inside the margins; nothing
    // happens unless end >= start.
    val start = top.getMargin() + top.target.getFinalValue()
    val bottom = dependent.bottomAnchor
    val end = bottom.target.getFinalValue() - bottom.getMargin()

    if (end >= start) {
        var size = dependent.getHeight()
        // A widget with visibility 8 keeps its current height, and the min and max clamps are
        // skipped.
        if (dependent.visibility != 8) {
            val defaultHeight = dependent.matchConstraintDefaultHeight
            if (defaultHeight == 2) {
                size = (bias * 0.5f * (if (notToOVerwriteText is AnchorSink) {
                    notToOVerwriteText.getHeight()
                } else {
                    notToOVerwriteText.parent.getHeight()
                })).toInt()
            } else if (defaultHeight == 0) {
                // A default height of 0 fills the whole span. It is then clamped to the minimum,
                // and to the maximum only when that maximum is above 0.
                size = end - start
            }
            size = Math.max(dependent.matchConstraintMinHeight, size)
            val maxHeight = dependent.matchConstraintMaxHeight
            if (maxHeight > 0) {
                size = Math.min(maxHeight, size)
            }
        }
        // For example, a span of 20..220 gives size 200, which a max of 150 clamps to 150; bias
        // 0.5 then gives 20 + int(25.5) = 45, so the bounds are 45..195.
        val position = start + (bias * (end - start - size) + 0.5f).toInt()
        dependent.setVerticalBounds(position, size + position)
        layoutHorizontalEnd(level + 1, function, dependent)
    }
}

/**
 * Sizes and places a horizontally match-constrained widget between its resolved left and right targets.
 */
fun setSelectionState(level: Int, widgetMesh1: Sink, function: WidgetMeasurer, widgetMesh: Sink, isBigTextMode_: Boolean) {
    // widgetMesh is the dependent being sized; widgetMesh1 is the widget whose anchor was
    // resolved, and it serves as the size reference when the default width is 2.
    val f: Float = widgetMesh.horizontalBias
    val left = widgetMesh.leftAnchor
    val leftTarget = left.target.getFinalValue()
    val start = left.getMargin() + leftTarget
    val right = widgetMesh.rightAnchor
    val end = right.target.getFinalValue() - right.getMargin()
    // This mirrors layoutVerticalStart for width: it fills or clamps inside the margins, then
    // offsets by the bias rounded half up.
    if (end >= start) {
        var size = widgetMesh.getWidth()
        if (widgetMesh.visibility != 8) {
            val defaultWidth = widgetMesh.matchConstraintDefaultWidth
            if (defaultWidth == 2) {
                val parentWidth = if (widgetMesh1 is AnchorSink) widgetMesh1.getWidth() else widgetMesh1.parent.getWidth()
                size = (widgetMesh.horizontalBias * 0.5f * parentWidth).toInt()
            } else if (defaultWidth == 0) {
                size = end - start
            }
            size = Math.max(widgetMesh.matchConstraintMinWidth, size)
            val maxWidth = widgetMesh.matchConstraintMaxWidth
            if (maxWidth > 0) {
                size = Math.min(maxWidth, size)
            }
        }
        val position = start + (f * (end - start - size) + 0.5f).toInt()
        widgetMesh.setBetweenBounds(position, size + position)
        // isBigTextMode_ is only forwarded to measureWidgets, so flags passed into the horizontal
        // pass stay the same through recursion.
        measureWidgets(level + 1, function, widgetMesh, isBigTextMode_)
    }
}

/**
 * The bounds default to 1..Int.MAX_VALUE, so a value that passes the range check always fits an
 * Int. For example, "key".getIntProperty(4) returns 4 when the property is unset.
 */
fun String.getIntProperty(
    default: Int,
    minimumValue: Int = 1,
    maximumValue: Int = Int.MAX_VALUE
): Int = getOfIntProperty(default.toLong(), minimumValue.toLong(), maximumValue.toLong(), this).toInt()

fun getOfIntProperty(default: Long, minimumValue: Long, maximumValue: Long, key: String): Long {
    var v = default
    RuntimeDefaults.value
    var property: String? = null
    try {
        // A SecurityException is treated as if the property were unset, so the default is
        // returned.
        property = System.getProperty(key)
    } catch (e: SecurityException) {
    }
    if (property != null) {
        RadixChecks.checkRadix(10)
        // Parses the value as a decimal long, accumulating negatively so that Long.MIN_VALUE fits.
        var parsed: Long? = null
        parse@ do {
            val length = property.length
            // An empty value, or a lone "+" or "-", leaves parsed null and leads to the
            // "unrecognized value" error.
            if (length == 0) break@parse
            var index = 0
            val firstChar = property[0]
            // Digits are subtracted from a negative accumulator, with the limit set to
            // -Long.MAX_VALUE for positive input and Long.MIN_VALUE for negative input.
            var limit = -Long.MAX_VALUE
            var isNegative = false
            if (firstChar < '0') {
                if (length == 1) break@parse
                if (firstChar == '+') {
                    index = 1
                } else if (firstChar == '-') {
                    limit = Long.MIN_VALUE
                    index = 1
                    isNegative = true
                } else {
                    break@parse
                }
            }
            var accumulated = 0L
            var limitBeforeMul = -256204778801521550L
            while (index < length) {
                val digit = Character.digit(property[index].code, 10)
                if (digit < 0) break@parse
                // Overflow is checked before the multiply by 10 and again before the digit is
                // subtracted. As a result, "-9223372036854775808" parses, while
                // "9223372036854775808" is rejected.
                if (accumulated < limitBeforeMul) {
                    if (limitBeforeMul != -256204778801521550L) break@parse
                    limitBeforeMul = limit / 10
                    if (accumulated < limitBeforeMul) break@parse
                }
                accumulated *= 10
                if (accumulated < limit + digit) break@parse
                accumulated -= digit
                index++
            }
            parsed = if (isNegative) accumulated else -accumulated
        } while (false)
        if (parsed == null) {
            error("System property '$key' has unrecognized value '$property'")
        }
        v = parsed
        // Both bounds are inclusive. For example, "0" with the default minimum of 1 fails with
        // "should be in range 1..2147483647".
        if (minimumValue > v || v > maximumValue) {
            error("System property '$key' should be in range $minimumValue..$maximumValue, but is '$v'")
        }
    }
    return v
}

fun throwClassCastException(value: Any?, className: String) {
    // The message reads "<runtime class name> cannot be cast to <className>", or starts with
    // "null" for a null value.
    val message = TextJoiner.join(if (value == null) "null" else value.javaClass.name, " cannot be cast to ", className)
    val exception = ClassCastException(message)
    RuntimeChecks.sanitizeStackTrace(exception, FILE_CLASS_NAME)
    throw exception
}

@Throws(IOException::class)
fun RandomAccessFile.findEndOfCentralDirectory(): ZipEndRecord {
    // The size of the end record is 22 bytes long plus the comment length.
    val fileLength: Long = length()
    // dirLength is the first offset probed: the last place a 22-byte record with an empty comment
    // could start.
    var dirLength = fileLength - 22
    var maxEndRecordStartMatch = 0L
    if (dirLength < 0L) {
        throw ZipException("File too short to be a zip file: " + length())
    }
    // A comment is at most 65535 bytes, so no record can start earlier than the length minus
    // 65558; for shorter files the scan goes down to offset 0.
    val maxEndRecordStart = fileLength - 65558
    if (maxEndRecordStart >= 0L) {
        maxEndRecordStartMatch = maxEndRecordStart
    }
    // RandomAccessFile.readInt reads big-endian, so the little-endian signature is byte-reversed
    // once and compared with each raw read.
    val directoryStartTag = Integer.reverseBytes(0x06054b50)
    do {
        seek(dirLength)
        // The scan moves backward one byte at a time, so the match nearest the end of the file is
        // used; a file of 1000 bytes without a comment matches at 978.
        if (readInt() == directoryStartTag) {
            // Read values in little endian order.
            skipBytes(2) // diskNumber
            skipBytes(2) // diskNumberWithDirStart
            skipBytes(2) // numEntries
            skipBytes(2) // totalNumEntries
            val zipEndRecord = ZipEndRecord()
            // Size and offset are 32-bit little-endian fields, byte-reversed and masked so values
            // above Int.MAX_VALUE stay positive as Long.
            zipEndRecord.size =
                Integer.reverseBytes(readInt()).toLong() and 0xffffffffL
            zipEndRecord.offset =
                Integer.reverseBytes(readInt()).toLong() and 0xffffffffL
            return zipEndRecord
        }
        dirLength -= 1
    } while (dirLength >= maxEndRecordStartMatch)
    throw ZipException("End Of Central Directory signature not found")
}

@Suppress("IMPLICIT_CAST_TO_ANY")
fun KotlinClassRef.getJavaClass(): Class<*> =
    (this as ClassProvider).getJClass().run {
        // Primitive classes are mapped to their wrappers and "void" to Void, so for example int
        // becomes java.lang.Integer; any other class is returned unchanged.
        if (!isPrimitive) return@run this
        when (name) {
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "void" -> Void::class.java
            else -> (this)
        }
    }

@Throws(PackageManager.NameNotFoundException::class)
fun resolveParentIntent(sourceActivity: Context, componentName: ComponentName): Intent? {
    // Unlike getParentIntent, the parent is built in componentName's package, and a
    // NameNotFoundException from either lookup reaches the caller instead of becoming null.
    val parentActivity = getParentActivityName(sourceActivity, componentName) ?: return null
    val parentComponent = ComponentName(componentName.packageName, parentActivity)
    if (getParentActivityName(sourceActivity, parentComponent) == null) {
        return Intent.makeMainActivity(parentComponent)
    }
    return Intent().setComponent(parentComponent)
}

@Throws(PackageManager.NameNotFoundException::class)
fun getParentActivityName(context: Context, className: ComponentName): String? {
    // The PackageManager flag set depends only on the SDK level, with one value from Q onward and
    // another before it.
    val flags: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 269222528 else 787072

    val activityInfo: ActivityInfo = context.packageManager.getActivityInfo(className, flags)
    // The parentActivityName attribute wins; the meta-data entry is only consulted when it is
    // null.
    val parentName = activityInfo.parentActivityName
    if (parentName != null) {
        return parentName
    }
    val metaData: BaseBundle? = activityInfo.metaData
    if (metaData == null) {
        return null
    }
    val parentActivity = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
    // A name starting with '.' is relative and is prefixed with the context's package name; for
    // example, ".ui.Home" becomes "<package>.ui.Home".
    return if (parentActivity[0] == '.') "${context.packageName}$parentActivity" else parentActivity
}

fun getPropertyOrEnv(key: String, defaultValue: String?): String? {
    // Matching ignores case and treats '-' as '.'. For example, key "app-mode" matches the
    // property "App.Mode" or "app-mode" and the environment variable "APP_MODE".
    val normalizedKey = key
        .lowercase(Locale.ROOT)
        .replace("-", ".")
    // Property has a priority
    val property: String? = System.getProperties().entries.stream()
        .filter { entry -> normalizedKey == entry.key.toString().lowercase(Locale.ROOT).replace("-", ".") }
        .map { it.value.toString() }
        .findFirst()
        .orElse(null)
    // The environment is searched only when no property matched, and defaultValue is returned only
    // when neither matched; if several keys normalize alike, the one found first in the map's
    // iteration order wins.
    if (property != null) return property
    // We look for the key in the SystemEnv as well
    return System.getenv().entries.stream()
        .filter { entry ->
            normalizedKey == entry.key.lowercase(Locale.ROOT).replace("_", ".")
        }
        .map { it.value }
        .findFirst()
        .orElse(defaultValue)
}
