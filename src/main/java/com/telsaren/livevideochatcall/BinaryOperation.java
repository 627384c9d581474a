/*
 * Two-argument function type over kotlin.Function, with untyped Object arguments and result.
 */
package com.telsaren.livevideochatcall;

public interface BinaryOperation extends kotlin.Function {
    Object apply(Object first, Object second);
}
