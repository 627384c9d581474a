/*
 * A Jackson tree node that holds one float. It reports itself as a FLOAT number and a float-valued
 * token, and it serializes through the generator's float writer. Conversions to other numeric
 * types use plain casts, or go through BigDecimal.valueOf.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.node.NumericNode;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class FloatNumericNode extends NumericNode
{
    public final float _value;

    public FloatNumericNode(float v) { _value = v; }

    @Override
    public final String asText() {
        // Float.toString gives the shortest decimal that maps back to the float, e.g. 1.5f becomes
        // "1.5".
        return Float.toString(_value);
    }

    @Override
    public final void serialize(JsonGenerator gen, SerializerProvider provider) throws IOException
    {
        gen.writeNumber(_value);
    }

    @Override
    public final JsonParser.NumberType numberType() {
        return JsonParser.NumberType.FLOAT;
    }

    @Override
    public final JsonToken asToken() {
        return JsonToken.VALUE_NUMBER_FLOAT;
    }

    @Override
    public final BigInteger bigIntegerValue() { return decimalValue().toBigInteger(); }

    /**
     * valueOf takes a double, so the float is widened first; for example, 0.1f becomes
     * 0.10000000149011612.
     */
    @Override
    public final BigDecimal decimalValue() { return BigDecimal.valueOf(_value); }

    @Override
    public final double doubleValue() { return _value; }

    @Override
    public final Number numberValue() { return _value; }

    @Override
    public final long longValue() { return (long) _value; }

    @Override
    public final boolean canConvertToLong() {
        // These bounds are float approximations of the long range limits. NaN fails both
        // comparisons and yields false.
        return (_value >= -9.223372E18F) && (_value <= 9.223372E18F);
    }

    @Override
    public final boolean canConvertToInt() {
        // NaN fails both comparisons, so it reports false.
        return (_value >= Integer.MIN_VALUE) && (_value <= Integer.MAX_VALUE);
    }

    @Override
    public final int intValue() { return (int) _value; }

    @Override
    public final boolean isNaN() {
        // Returns true for infinities as well as NaN.
        return Float.isNaN(_value) || Float.isInfinite(_value);
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o instanceof FloatNumericNode) {
            float otherValue = ((FloatNumericNode) o)._value;
            // Float.compare counts NaN as equal to NaN and keeps 0.0f and -0.0f apart, which
            // agrees with hashCode's bit pattern.
            return Float.compare(_value, otherValue) == 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(_value);
    }
}
