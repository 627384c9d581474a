package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

import java.lang.reflect.Type;

public final class IntArraySerializer extends ArraySerializerBase {
    public IntArraySerializer(ArraySerializerBase source, ObjectWriter baseObjectHandler, Boolean bool) {
        super(source, baseObjectHandler, bool);
    }

    public IntArraySerializer(Class cls) {
        super(cls);
    }

    static {
        // Registers the primitive int type with the default context when the class loads.
        ValueContext parent = ValueContext.defaultInstance;
        Class<Integer> valueClass = Integer.TYPE;
        parent.getClass();
        ValueContext.registerType(valueClass);
    }

    @Override
    public final ResolvedTypeReference withHandler(FieldType fieldType) {
        // Returns itself unchanged; the element handler plays no part, since elements are written
        // as plain numbers.
        return this;
    }

    @Override
    public final void serializeItems(Object obj, JsonGenerator jsonGenerator, SerializerProviderBase provider) {
        // Writes only the numbers, with no array start or end.
        for (int i : (int[]) obj) {
            jsonGenerator.writeNumber(i);
        }
    }

    @Override
    public final JsonSerializer withUnwrapping(ObjectWriter baseObjectHandler, Boolean bool) {
        return new IntArraySerializer(this, baseObjectHandler, bool);
    }

    @Override
    public final void acceptJsonFormatVisitor(SchemaVisitor visitor, JavaType type) {
        visitArrayFormat(visitor, type, SchemaType.INTEGER);
    }

    @Override
    public final JsonSchemaNode getSchema(SerializerProviderBase provider, Type type) {
        SchemaObjectNode createSchemaNode = createSchemaNode("array", true);
        createSchemaNode.put("items", createSchemaNode("integer"));
        return createSchemaNode;
    }

    @Override
    public final boolean isEmpty(SerializerProviderBase provider, Object obj) {
        // Only a zero-length array counts as empty; a null value makes the cast's length access
        // throw.
        return ((int[]) obj).length == 0;
    }

    @Override
    public final void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProviderBase provider) {
        int[] iArr = (int[]) obj;
        int length = iArr.length;
        // A one-element array is written as a bare number when unwrapping is on; every other
        // length, including zero, keeps the array form.
        if (length != 1 || !isUnwrapping(provider)) {
            jsonGenerator.getClass();
            JsonGenerator.checkLength(length, length);
            jsonGenerator.writeArrayHeader(iArr);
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
