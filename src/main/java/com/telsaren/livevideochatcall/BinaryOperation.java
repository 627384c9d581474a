package com.telsaren.livevideochatcall;

public interface BinaryOperation extends Base {
    /**
     * Takes two arguments in order and returns one result.
     */
    Object apply(Object first, Object second);
}
