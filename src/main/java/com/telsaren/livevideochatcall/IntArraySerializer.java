/*
 * Writes int[] values as JSON for Jackson, either as an array of numbers or, when the array holds
 * one element and the provider's unwrap-single setting applies, as that bare number. Resolution
 * through _withResolved makes a new instance carrying the property and unwrap flag, while
 * _withValueTypeSerializer returns this same instance because plain ints need no type serializer.
 * The schema and format-visitor methods both report an array of integers.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatTypes;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.ser.ContainerSerializer;
import com.fasterxml.jackson.databind.ser.std.ArraySerializerBase;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.io.IOException;
import java.lang.reflect.Type;

public final class IntArraySerializer extends ArraySerializerBase {
    public IntArraySerializer(ArraySerializerBase source, BeanProperty baseObjectHandler, Boolean bool) {
        super(source, baseObjectHandler, bool);
    }

    public IntArraySerializer(Class cls) {
        super(cls);
    }

    static {
        TypeFactory parent = TypeFactory.defaultInstance();
        Class<Integer> valueClass = Integer.TYPE;
        parent.getClass();
        parent.uncheckedSimpleType(valueClass);
    }

    @Override
    public final ContainerSerializer _withValueTypeSerializer(TypeSerializer fieldType) {
        return this;
    }

    @Override
    public final JavaType getContentType() {
        return TypeFactory.defaultInstance().uncheckedSimpleType(Integer.TYPE);
    }

    // Elements are plain numbers, written without a serializer of their own.
    @Override
    public final JsonSerializer getContentSerializer() {
        return null;
    }

    @Override
    public final boolean hasSingleElement(Object obj) {
        // True only for length 1, the one case where unwrapping a single element is possible.
        return ((int[]) obj).length == 1;
    }

    @Override
    public final void serializeContents(Object obj, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        // Writes each element as a number with no brackets around them, so any array start and end
        // must come from the caller.
        for (int i : (int[]) obj) {
            jsonGenerator.writeNumber(i);
        }
    }

    @Override
    public final JsonSerializer _withResolved(BeanProperty baseObjectHandler, Boolean bool) {
        // Returns a new instance bound to the given property and unwrap flag, leaving this one
        // unchanged.
        return new IntArraySerializer(this, baseObjectHandler, bool);
    }

    @Override
    public final void acceptJsonFormatVisitor(JsonFormatVisitorWrapper visitor, JavaType type) throws JsonMappingException {
        visitArrayFormat(visitor, type, JsonFormatTypes.INTEGER);
    }

    @Override
    public final JsonNode getSchema(SerializerProvider provider, Type type) {
        ObjectNode createSchemaNode = createSchemaNode("array", true);
        createSchemaNode.put("items", createSchemaNode("integer"));
        return createSchemaNode;
    }

    @Override
    public final boolean isEmpty(SerializerProvider provider, Object obj) {
        // Length 0 counts as empty; one or more elements do not.
        return ((int[]) obj).length == 0;
    }

    @Override
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider provider) throws IOException {
        int[] iArr = (int[]) obj;
        int length = iArr.length;
        // Brackets are written unless there is exactly one element and _shouldUnwrapSingle agrees:
        // [7] becomes 7 with unwrapping on, while [7, 8] and [] keep their brackets.
        if (length != 1 || !_shouldUnwrapSingle(provider)) {
            jsonGenerator.getClass();
            // Passes the array and its length so the generator knows the source and size of the
            // array it opens.
            jsonGenerator.writeStartArray(iArr, length);
            for (int i : iArr) {
                jsonGenerator.writeNumber(i);
            }
            jsonGenerator.writeEndArray();
            return;
        }
        for (int i2 : iArr) {
            jsonGenerator.writeNumber(i2);
        }
    }
}
