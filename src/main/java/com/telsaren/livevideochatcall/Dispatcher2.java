/*
 * Interface with one dispatch method taking a handler, transition arguments and a flag, plus
 * shared constants: a MultiTypeHandler and four MultiTypeDispatchers built with 0 to 3.
 */
package com.telsaren.livevideochatcall;

public interface Dispatcher2 {
    void dispatch(TransitionStartHandler handler, TransitionArgs transitionArgs, boolean flag);

    MultiTypeHandler DEFAULT_SPEC = new MultiTypeHandler(29);
    MultiTypeDispatcher SPEC_ZERO = new MultiTypeDispatcher(0);
    MultiTypeDispatcher SPEC_ONE = new MultiTypeDispatcher(1);
    MultiTypeDispatcher SPEC_TWO = new MultiTypeDispatcher(2);
    MultiTypeDispatcher SPEC_THREE = new MultiTypeDispatcher(3);

}
