/*
 * Jackson scalar deserializer that reads a JSON value into a new AtomicInteger. A plain integer
 * token is read directly, every other token goes through Jackson's integer parsing, and an empty
 * input maps to an AtomicInteger holding zero.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.deser.std.StdScalarDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;

import java.io.IOException;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerDeserializer extends StdScalarDeserializer
{
    @Override
    public final Object deserialize(JsonParser jsonParser, DeserializationContext ctxt) throws IOException {
        AtomicInteger atomicInteger;
        // An int token needs no coercion, so its value is wrapped at once.
        if (jsonParser.isExpectedNumberIntToken()) {
            atomicInteger = new AtomicInteger(jsonParser.getIntValue());
        }
        else {
            // Other tokens, such as strings or floats, go through _parseInteger, which applies the
            // context's coercion rules and may return null; a null result stays null instead of
            // becoming a zero counter.
            Integer parseInteger = _parseInteger(jsonParser, ctxt, AtomicInteger.class);
            atomicInteger = (parseInteger == null ? null : new AtomicInteger(parseInteger.intValue()));
        }
        return atomicInteger;
    }

    public AtomicIntegerDeserializer(Class<?> vc) {
        super(vc);
    }

    @Override
    public final Object getEmptyValue(DeserializationContext ctxt) {
        return new AtomicInteger();
    }

    @Override
    public final   LogicalType logicalType() {
        // Reporting Integer lets the context's integer coercion settings apply to this type.
        return LogicalType.Integer;
    }
}
