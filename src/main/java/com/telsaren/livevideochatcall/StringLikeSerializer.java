package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JavaType;

import java.lang.reflect.Type;

public abstract class StringLikeSerializer extends ScalarSerializerBase {
    /**
     * Set to 1 by the Class constructor and to 2 by the (int, Class) one. Both kinds describe and
     * write the value as a JSON string.
     */
    public final int formatKind;

    public abstract String toStringValue(Object obj);

    public StringLikeSerializer(int i, Class cls) {
        super(i, cls);
        this.formatKind = 2;
    }

    public StringLikeSerializer(Class cls) {
        super(cls);
        this.formatKind = 1;
    }

    @Override
    public void acceptJsonFormatVisitor(FormatVisitorWrapper visitor, JavaType javaType) {
        switch (this.formatKind) {
            case 1:
                visitStringFormat(visitor, javaType);
                return;
            case 2:
                visitStringFormat(visitor, javaType);
                return;
            default:
                super.acceptJsonFormatVisitor(visitor, javaType);
                return;
        }
    }

    @Override
    public SchemaNode getSchema(SerializerProviderBase serializerProviderBase, Type type) {
        switch (this.formatKind) {
            case 1:
                return createSchemaNode("string", true);
            case 2:
                return createSchemaNode("string", true);
            default:
                return super.getSchema(serializerProviderBase, type);
        }
    }

    @Override
    public boolean isEmpty(SerializerProviderBase serializerProviderBase, Object obj) {
        // Only kind 2 treats an empty string form as empty. Kind 1 keeps the superclass rule.
        switch (this.formatKind) {
            case 2:
                return toStringValue(obj).isEmpty();
            default:
                return super.isEmpty(serializerProviderBase, obj);
        }
    }

    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProviderBase serializerProviderBase) {
        // Always writes the string form from toStringValue, whatever the kind.
        jsonGenerator.o0OO00O(toStringValue(obj));
    }

    @Override
    public void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProviderBase serializerProviderBase, FieldType fieldType) {
        switch (this.formatKind) {
            case 1:
                // The token from mergeWith must go back to mergeFrom after the value is written,
                // so the type wrapper closes around it.
                TypeIdToken mergeWith = fieldType.mergeWith(jsonGenerator, fieldType.createValue(SlotType.VALUE_STRING, obj));
                serialize(obj, jsonGenerator, serializerProviderBase);
                fieldType.mergeFrom(jsonGenerator, mergeWith);
                return;
            case 2:
                TypeIdToken mergeWith2 = fieldType.mergeWith(jsonGenerator, fieldType.createValue(SlotType.VALUE_STRING, obj));
                serialize(obj, jsonGenerator, serializerProviderBase);
                fieldType.mergeFrom(jsonGenerator, mergeWith2);
                return;
            default:
                super.serializeWithType(obj, jsonGenerator, serializerProviderBase, fieldType);
                return;
        }
    }
}
