/*
 * Two-argument operations that share one class, chosen by the opcode fixed at construction and
 * taking an accumulator first and an element second, as used with fold. They add an element to a
 * context, count elements, keep the first ThreadContextElement, pass the accumulator through
 * unchanged, or fail a pending DataStore request on cancellation. OPERATOR_0 to OPERATOR_6 are the
 * seven instances, each of arity 2.
 */
package com.telsaren.livevideochatcall;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.ThreadContextElement;

public final class OperatorFunction extends Lambda implements BinaryOperation {
    public static final OperatorFunction OPERATOR_0 = new OperatorFunction(2, 0);
    public static final OperatorFunction OPERATOR_1 = new OperatorFunction(2, 1);
    public static final OperatorFunction OPERATOR_2 = new OperatorFunction(2, 2);
    public static final OperatorFunction OPERATOR_3 = new OperatorFunction(2, 3);
    public static final OperatorFunction OPERATOR_4 = new OperatorFunction(2, 4);
    public static final OperatorFunction OPERATOR_5 = new OperatorFunction(2, 5);
    public static final OperatorFunction OPERATOR_6 = new OperatorFunction(2, 6);
    public final int opcode;

    public OperatorFunction(int i, int i2) {
        super(i);
        this.opcode = i2;
    }

    /**
     * Invoked with the arguments of the lambda.
     */
    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (opcode) {
            case 0:
                // Adds the element to the accumulated context; opcode 0 and the default branch
                // behave the same.
                return ((CoroutineContext) obj).plus((KeyedElement) obj2);
            case 1:
                Boolean bool = (Boolean) obj;
                ((Boolean) obj).booleanValue();
                return bool;
            case 2:
                int intValue = ((Number) obj).intValue();
                // Counts calls and ignores the element, so 4 gives 5.
                return Integer.valueOf(intValue + 1);
            case 3:
                ChannelReceiver channelReceiver = (ChannelReceiver) obj;
                Throwable th = (Throwable) obj2;
                NullChecks.checkParameterNotNull(channelReceiver, "msg");
                // Only a RequestScope message is failed, using the given throwable or else a new
                // CancellationException; every message gives Unit.
                if (channelReceiver instanceof RequestScope) {
                    RequestScope requestScope = (RequestScope) channelReceiver;
                    if (th == null) {
                        th = new CancellationException("DataStore scope was cancelled before updateData could complete");
                    }
                    requestScope.settings.completeExceptionally(th);
                }
                return Unit.INSTANCE;
            case 4:
                int intValue2 = obj instanceof Integer ? ((Integer) obj).intValue() : 1;
                KeyedElement keyedElement = (KeyedElement) obj2;
                // A non-Integer accumulator counts as 1. A ThreadContextElement with count 0 gives
                // the element itself, with count 2 gives 3; any other element leaves the
                // accumulator unchanged.
                return keyedElement instanceof ThreadContextElement ? intValue2 == 0 ? keyedElement : Integer.valueOf(intValue2 + 1) : obj;
            case 5:
                ThreadContextElement countElement = (ThreadContextElement) obj;
                KeyedElement keyedElement2 = (KeyedElement) obj2;
                // Keeps the first ThreadContextElement: a null accumulator takes the element if it
                // is one, else stays null.
                return countElement == null ? keyedElement2 instanceof ThreadContextElement ? keyedElement2 : null : countElement;
            case 6:
                Object terminalElement = obj; // kotlinx ThreadState, private to its package
                return terminalElement;
            default:
                return ((CoroutineContext) obj).plus((KeyedElement) obj2);
        }
    }
}
