package com.telsaren.livevideochatcall;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicIntegerDeserializer extends ScalarDeserializer
{
    @Override
    public final Object deserialize(JsonParser jsonParser, DeserializationContext ctxt) {
        AtomicInteger atomicInteger;
        // Int tokens are wrapped directly. Anything else goes through _parseInteger, and a null
        // from it yields null rather than an AtomicInteger.
        if (jsonParser.isIntToken()) {
            atomicInteger = new AtomicInteger(jsonParser.getIntValue());
        }
        else {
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
        // Each call returns a fresh AtomicInteger holding 0, so callers never share one mutable
        // instance.
        return new AtomicInteger();
    }

    @Override
    public final   JsonNodeType logicalType() {
        return JsonNodeType.Integer;
    }
}
