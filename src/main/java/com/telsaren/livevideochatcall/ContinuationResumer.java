package com.telsaren.livevideochatcall;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Single-argument callback taking a Throwable. The kind field, fixed by whichever constructor
 * built the instance, selects the behaviour.
 */
public final class ContinuationResumer extends LambdaBase implements Callback4 {
    public final int kind;
    public final Callback4 delegate;
    public final Object target;
    public final Object tertiary;

    /**
     * Builds kind 0. Invoking it passes delegate, target and the context to
     * Dispatcher2.callUndeliveredElement and ignores its Throwable argument.
     */
    public ContinuationResumer(Callback4 delegate, Object target, CoroutineContext tertiary) {
        super(1);
        this.kind = 0;
        this.delegate = delegate;
        this.target = target;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Throwable cause = (Throwable) obj;
                Callback4 callback4 = this.delegate;
                Dispatcher2.callUndeliveredElement(callback4, this.target, (CoroutineContext) this.tertiary);
                return Unit.INSTANCE;
            }
            default: {
                Throwable th = (Throwable) obj;
                // Kind 1 runs the delegate first, then closes the task's channel with th as the
                // cause.
                this.delegate.invoke(th);
                MultiRoleTask multiRoleTask = (MultiRoleTask) this.target;
                ChannelImpl channelImpl = (ChannelImpl) multiRoleTask.tertiary;
                channelImpl.getClass();
                ChannelSymbol noCloseCause = ChannelConstants.NO_CLOSE_CAUSE;
                boolean closedByThisCall = false;
                // Only the first closer replaces NO_CLOSE_CAUSE with th. The loop retries only
                // while the field still holds NO_CLOSE_CAUSE, so losing the race exits with
                // closedByThisCall false.
                while (true) {
                    AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ChannelImpl.closeCauseUpdater;
                    if (atomicReferenceFieldUpdater.compareAndSet(channelImpl, noCloseCause, th)) {
                        closedByThisCall = true;
                        break;
                    }
                    if (atomicReferenceFieldUpdater.get(channelImpl) != noCloseCause) {
                        break;
                    }
                }
                // Advance the close status kept in the top bits of the senders counter.
                while (true) {
                    AtomicLongFieldUpdater atomicLongFieldUpdater = ChannelImpl.sendersUpdater;
                    long state = atomicLongFieldUpdater.get(channelImpl);
                    // The top 4 bits hold the close status and the low 60 bits a counter;
                    // 1152921504606846975 is 2^60 - 1. For example, (1L << 60) + 5 has status 1
                    // and becomes (3L << 60) + 5. Status 0 becomes 2, status 1 becomes 3, any
                    // other status is left unchanged, and the counter is kept.
                    long high = state >> 60;
                    int closeStatus = (int) high;
                    if (closeStatus == 0) {
                        if (atomicLongFieldUpdater.compareAndSet(channelImpl, state, (2L << 60) + (state & 1152921504606846975L))) {
                            break;
                        }
                    } else if (closeStatus != 1) {
                        break;
                    } else if (atomicLongFieldUpdater.compareAndSet(channelImpl, state, (3L << 60) + (1152921504606846975L & state))) {
                        break;
                    }
                }
                // Runs after the status is advanced, whether or not this call won the cause race.
                channelImpl.completeClose();
                // Only the call that stored the cause touches the handler, so a handler runs at
                // most once.
                if (closedByThisCall) {
                    // Swap in the close-handler marker and run a registered handler once.
                    invokeHandler:
                    while (true) {
                        AtomicReferenceFieldUpdater handlerUpdater = ChannelImpl.closeHandlerUpdater;
                        Object handler = handlerUpdater.get(channelImpl);
                        // With no handler, CLOSED is stored so later registration can see the
                        // close; otherwise INVOKED is stored before the handler is called.
                        ChannelSymbol marker = handler == null ? ChannelConstants.CLOSE_HANDLER_CLOSED : ChannelConstants.CLOSE_HANDLER_INVOKED;
                        // Retries the swap while the field still holds the same handler; if it
                        // changed, the outer loop reads it again.
                        do {
                            if (handlerUpdater.compareAndSet(channelImpl, handler, marker)) {
                                if (handler == null) {
                                    break invokeHandler;
                                }
                                // The handler must take one argument and receives the stored close
                                // cause.
                                AppUtils.checkFunctionArity(1, handler);
                                ((Callback4) handler).invoke((Throwable) ChannelImpl.closeCauseUpdater.get(channelImpl));
                                break invokeHandler;
                            }
                        } while (handlerUpdater.get(channelImpl) == handler);
                    }
                }
                Unit delivered;
                Unit unit;
                // Repeatedly receives from the channel and passes each result, with th, to the
                // BinaryOperation in tertiary. The loop stops once a receive yields null,
                // including a FailureSignal.
                do {
                    ChannelImpl channelImpl2 = (ChannelImpl) multiRoleTask.tertiary;
                    channelImpl2.getClass();
                    AtomicLongFieldUpdater receiversUpdater = ChannelImpl.receiversUpdater;
                    long receiveIndex = receiversUpdater.get(channelImpl2);
                    long senders = ChannelImpl.sendersUpdater.get(channelImpl2);
                    boolean closed = channelImpl2.isClosed(senders, true);
                    delivered = null;
                    Object result;
                    if (closed) {
                        Throwable closeCause = (Throwable) ChannelImpl.closeCauseUpdater.get(channelImpl2);
                        result = new ClosedSignal(closeCause);
                    } else {
                        result = InsetsControllerImpl.INSTANCE;
                        // A receive is tried only while receiveIndex is below the sender counter's
                        // low 60 bits; otherwise result stays InsetsControllerImpl.INSTANCE.
                        if (receiveIndex < (senders & 1152921504606846975L)) {
                            ChannelSymbol waiter = ChannelConstants.INTERRUPTED_RECEIVE;
                            ChannelSegment channelSegment = (ChannelSegment) ChannelImpl.receiveSegmentUpdater.get(channelImpl2);
                            while (true) {
                                if (channelImpl2.isClosed(ChannelImpl.sendersUpdater.get(channelImpl2), true)) {
                                    Throwable closeCause = (Throwable) ChannelImpl.closeCauseUpdater.get(channelImpl2);
                                    result = new ClosedSignal(closeCause);
                                    break;
                                }
                                // Claims a cell: the counter splits into segment and slot. For
                                // example, a size of 32 maps 70 to segment 2, slot 6.
                                long andIncrement = receiversUpdater.getAndIncrement(channelImpl2);
                                long segmentSize = ChannelConstants.SEGMENT_SIZE;
                                long segmentId = andIncrement / segmentSize;
                                int index = (int) (andIncrement % segmentSize);
                                ChannelSegment currentSegment;
                                if (channelSegment.id != segmentId) {
                                    currentSegment = channelImpl2.findSegmentReceive(segmentId, channelSegment);
                                    // When no segment is found, the loop retries with a fresh
                                    // index, because this one is already consumed.
                                    if (currentSegment == null) {
                                        continue;
                                    }
                                } else {
                                    currentSegment = channelSegment;
                                }
                                Object cellResult = channelImpl2.updateCellReceive(currentSegment, index, andIncrement, waiter);
                                // On SUSPEND the INTERRUPTED_RECEIVE marker is bound if it is an
                                // ItemBinder. The receive is marked suspended and the segment is
                                // notified, while the result stays at its default.
                                if (cellResult == ChannelConstants.SUSPEND) {
                                    ItemBinder itemBinder = (Object) waiter instanceof ItemBinder ? (ItemBinder) (Object) waiter : null;
                                    if (itemBinder != null) {
                                        itemBinder.bindItem(currentSegment, index);
                                    }
                                    channelImpl2.markReceiveSuspended(andIncrement);
                                    currentSegment.onInterruptedReceive();
                                    break;
                                }
                                // On FAILED, earlier segments are cleaned only when the index is
                                // below the senders counter, and the search resumes from this
                                // segment.
                                if (cellResult != ChannelConstants.FAILED) {
                                    if (cellResult == ChannelConstants.SUSPEND_NO_WAITER) {
                                        // Treated as impossible here, since a waiter is always
                                        // supplied.
                                        throw new IllegalStateException("unexpected".toString());
                                    }
                                    currentSegment.cleanPrevious();
                                    result = cellResult;
                                    break;
                                }
                                if (andIncrement < channelImpl2.getSendersCounter()) {
                                    currentSegment.cleanPrevious();
                                }
                                channelSegment = currentSegment;
                            }
                        }
                    }
                    if (result instanceof FailureSignal) {
                        result = null;
                    }
                    unit = Unit.INSTANCE;
                    if (result != null) {
                        ((BinaryOperation) this.tertiary).apply(result, th);
                        delivered = unit;
                    }
                } while (delivered != null);
                return unit;
            }
        }
    }

    public ContinuationResumer(TaskFactory taskFactory, MultiRoleTask multiRoleTask) {
        super(1);
        this.kind = 1;
        this.delegate = taskFactory;
        this.target = multiRoleTask;
        this.tertiary = EmptyContext.INSTANCE;
    }
}
