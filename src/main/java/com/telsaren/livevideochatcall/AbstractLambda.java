/*
 * Base for coroutine-backed lambdas that stores the function arity and renders a readable name.
 * toString defers to the coroutine's own text when a completion is attached; otherwise it prints
 * the first generic interface.
 */
package com.telsaren.livevideochatcall;

import kotlin.jvm.internal.FunctionBase;

import kotlin.coroutines.Continuation;

public abstract class AbstractLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl implements FunctionBase {
    public final int arity;

    public AbstractLambda(int i2, Continuation continuation2) {
        super(continuation2);
        this.arity = i2;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        String rendered = getClass().getGenericInterfaces()[0].toString();
        // Strip the function interface package prefix
        if (rendered.startsWith("kotlin.jvm.functions.")) {
            // The stripped prefix is exactly 21 characters, so
            // "kotlin.jvm.functions.Function2<...>" becomes "Function2<...>"; other interface
            // names are printed unchanged.
            rendered = rendered.substring(21);
        }
        NullChecks.checkExpressionNotNull(rendered, "renderLambdaToString(...)");
        return rendered;
    }
}
