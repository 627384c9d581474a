/*
 * Abstract resolver whose subclasses turn a Jackson DeserializationContext and a reference string
 * into an Object.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.DeserializationContext;

public abstract class AbstractValueResolver {
    public abstract Object resolveValue(DeserializationContext ctxt, String extendedValueRef);
}
