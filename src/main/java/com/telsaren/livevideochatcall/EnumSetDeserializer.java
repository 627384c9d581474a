/*
 * Turns a JSON array, or a lone scalar when unwrapping is allowed, into an EnumSet of one enum
 * type, passing each element to a value deserializer for that enum. Jackson builds a base instance
 * from the type and then calls createContextual. That call resolves the element deserializer, the
 * null provider and the unwrap setting into a configured copy, which the deserialize methods rely
 * on. Both deserialize overloads branch on START_ARRAY into shared helpers, which rethrow element
 * failures unchecked after wrapping them with the set and its current size.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.deser.ContextualDeserializer;
import com.fasterxml.jackson.databind.deser.NullValueProvider;
import com.fasterxml.jackson.databind.deser.impl.NullsConstantProvider;
import com.fasterxml.jackson.databind.deser.std.StdDeserializer;
import com.fasterxml.jackson.databind.jsontype.TypeDeserializer;
import com.fasterxml.jackson.databind.type.LogicalType;
import com.fasterxml.jackson.databind.util.AccessPattern;
import com.fasterxml.jackson.databind.JavaType;

import java.io.IOException;
import java.util.EnumSet;
import java.util.Objects;

public final class EnumSetDeserializer extends StdDeserializer
        implements ContextualDeserializer {
    /**
     * Must be an enum type, as the first constructor checks; its raw class goes to EnumSet.noneOf
     * for every new set.
     */
    public final JavaType enumType;
    /**
     * TRUE or FALSE comes from a per-property format setting; null makes deserializeSingleValue
     * fall back to the mapper-wide ACCEPT_SINGLE_VALUE_AS_ARRAY feature.
     */
    public final Boolean unwrapSingle;
    /**
     * Null on an instance from the first constructor; the helpers call it without a null check, so
     * reading needs the copy returned by createContextual.
     */
    public final JsonDeserializer valueDeserializer;
    public final NullValueProvider contentNullProvider;
    public final boolean skipNullValues;

    public EnumSetDeserializer(JavaType enumType0)
    {
        super(EnumSet.class);
        enumType = enumType0;
        if (!enumType0.isEnumType()) {
            throw new IllegalArgumentException("Type "+enumType0+" not Java Enum type");
        }
        valueDeserializer = null;
        unwrapSingle = null;
        contentNullProvider = null;
        skipNullValues = false;
    }

    public EnumSetDeserializer(EnumSetDeserializer base,
                               JsonDeserializer valueDeser,
                               NullValueProvider contentNullProvider,
                               Boolean unwrapSingle)
    {
        super(base);
        enumType = base.enumType;
        valueDeserializer = valueDeser;
        this.contentNullProvider = contentNullProvider;
        this.skipNullValues = NullsConstantProvider.isSkipper(contentNullProvider);
        this.unwrapSingle = unwrapSingle;
    }

    
    /**
     * DYNAMIC because getEmptyValue builds a new mutable EnumSet on each call, so Jackson asks
     * again each time rather than reusing one value.
     */
    @Override
    public AccessPattern getEmptyAccessPattern() {
        return AccessPattern.DYNAMIC;
    }

    
    @Override
    public Object getEmptyValue(DeserializationContext ctxt) {
        return EnumSet.noneOf((Class) enumType.getRawClass());
    }

    /**
     * Starts from an empty set; any token other than START_ARRAY takes the single-value path,
     * which may reject it.
     */
    @Override
    public final Object deserialize(JsonParser p, DeserializationContext ctxt) throws IOException
    {
        EnumSet result = EnumSet.noneOf((Class) enumType.getRawClass());
        if (!p.isExpectedStartArrayToken()) {
            deserializeSingleValue(p, ctxt, result);
        } else {
            deserializeArrayElements(p, ctxt, result);
        }
        return result;
    }

    /**
     * Adds to the caller's set without clearing it, so a set holding {A} read with ["B"] ends as
     * {A, B}.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object deserialize(JsonParser p, DeserializationContext ctxt,
            Object intoValue) throws IOException
    {
        EnumSet result = (EnumSet) intoValue;
        if (!p.isExpectedStartArrayToken()) {
            deserializeSingleValue(p, ctxt, result);
        } else {
            deserializeArrayElements(p, ctxt, result);
        }
        return result;
    }

    /**
     * Reads tokens until END_ARRAY. A JSON null is dropped when skipNullValues is set and is
     * otherwise replaced by the provider's value. A null result from either source is not added,
     * and repeats collapse because the target is a set, so ["A","A",null] with a skipping provider
     * yields {A}. Failures are wrapped with the set and result.size() as the reference.
     */
    @SuppressWarnings("unchecked")
    public final void deserializeArrayElements(JsonParser p,
                                               DeserializationContext ctxt,
                                               EnumSet result)
    {
        try {
            while (true) {
                JsonToken t = p.nextToken();
                if (t == JsonToken.END_ARRAY) {
                    break;
                }
                Enum value;
                if (t == JsonToken.VALUE_NULL) {
                    if (skipNullValues) {
                        continue;
                    }
                    value = (Enum) contentNullProvider.getNullValue(ctxt);
                } else {
                    value = (Enum) valueDeserializer.deserialize(p, ctxt);
                }
                if (value != null) {
                    result.add(value);
                }
            }
        } catch (Exception e) {
            throw sneakyThrow(JsonMappingException.wrapWithPath(e, result, result.size()));
        }
    }

    /**
     * TRUE always allows a bare value, FALSE never does, and null defers to the mapper feature; a
     * disallowed bare value or a bare JSON null goes to handleUnexpectedToken.
     */
    public final void deserializeSingleValue(JsonParser p, DeserializationContext ctxt, EnumSet result) throws IOException
    {
        // First: if we are NOT configured to accept single value, fail appropriately
        Boolean acceptSingleValue = unwrapSingle;
        boolean canWrap = (acceptSingleValue == Boolean.TRUE)
                || ((acceptSingleValue == null) && ctxt.isEnabled(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY));
        if (!canWrap) {
            ctxt.handleUnexpectedToken(EnumSet.class, p);
            // the mismatch report never returns normally
            throw null;
        }
        if (p.hasToken(JsonToken.VALUE_NULL)) {
            ctxt.handleUnexpectedToken(enumType, p);
            throw null;
        }

        Enum<?> value;
        try {
            value = (Enum<?>) valueDeserializer.deserialize(p, ctxt);
            if (value != null) {
                result.add(value);
            }
        } catch (Exception e) {
            throw sneakyThrow(JsonMappingException.wrapWithPath(e, result, result.size()));
        }
    }

    /**
     * Reads the property's format override, contextualizes the existing element deserializer again
     * or looks one up for the enum type, then finds the content null provider; returns this when
     * the compared fields match, otherwise a new copy.
     */
    @Override
    public final JsonDeserializer createContextual(DeserializationContext ctxt,
            BeanProperty property) throws JsonMappingException {
        Boolean unwrapSingle = findFormatFeature(ctxt, property, EnumSet.class,
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        JsonDeserializer valueDeser = valueDeserializer;

        if (valueDeser == null) {
            valueDeser = ctxt.findContextualValueDeserializer(enumType, property);
        } else {
            valueDeser = ctxt.handleSecondaryContextualization(valueDeser, property, enumType);
        }
        NullValueProvider contentNullProvider = findContentNullProvider(ctxt, property, valueDeser);
        if (Objects.equals(this.unwrapSingle, unwrapSingle)
            && (valueDeser == valueDeserializer) && (this.contentNullProvider == valueDeser)) {
            return this;
        }
        return new EnumSetDeserializer(this, valueDeser, contentNullProvider, unwrapSingle);
    }

    @Override
    public Object deserializeWithType(JsonParser p, DeserializationContext ctxt,
            TypeDeserializer typeDeserializer) throws IOException
    {
        return typeDeserializer.deserializeTypedFromArray(p, ctxt);
    }

    /**
     * Caching is allowed only when the enum type carries no value handler.
     */
    @Override
    public boolean isCachable() {
        return (enumType.getValueHandler() == null);
    }

    @Override
    public LogicalType logicalType() {
        return LogicalType.Collection;
    }

    /**
     * TRUE matches the three-argument deserialize, which merges into an existing set.
     */
    @Override
    public Boolean supportsUpdate(DeserializationConfig config) {
        return Boolean.TRUE;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
