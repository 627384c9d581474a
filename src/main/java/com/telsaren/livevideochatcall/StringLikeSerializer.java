/*
 * Base Jackson serializer for values written as one JSON string produced by the subclass's
 * toStringValue. formatKind is fixed by the constructor used and selects the overridden behavior.
 * Both kinds describe the value as a string to schema and format visitors, and both wrap typed
 * output around a VALUE_STRING. Only kind 2 treats a value whose string form is empty as empty.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsonFormatVisitors.JsonFormatVisitorWrapper;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;
import com.fasterxml.jackson.databind.ser.std.StdScalarSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

public abstract class StringLikeSerializer extends StdScalarSerializer {
    /**
     * Set to 1 by the one-argument constructor and to 2 by the two-argument one; each switch below
     * branches on it.
     */
    public final int formatKind;

    public abstract String toStringValue(Object obj);

    /**
     * Kind 2 form, which passes false as the superclass's second argument.
     */
    public StringLikeSerializer(int i, Class cls) {
        super(cls, false);
        this.formatKind = 2;
    }

    public StringLikeSerializer(Class cls) {
        super(cls);
        this.formatKind = 1;
    }

    @Override
    public void acceptJsonFormatVisitor(JsonFormatVisitorWrapper visitor, JavaType javaType) throws JsonMappingException {
        // Both kinds report a plain string format to the visitor.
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
    public JsonNode getSchema(SerializerProvider serializerProviderBase, Type type) throws JsonMappingException {
        switch (this.formatKind) {
            case 1:
                // A schema node of type "string", marked optional by the true flag.
                return createSchemaNode("string", true);
            case 2:
                return createSchemaNode("string", true);
            default:
                return super.getSchema(serializerProviderBase, type);
        }
    }

    @Override
    public boolean isEmpty(SerializerProvider serializerProviderBase, Object obj) {
        switch (this.formatKind) {
            case 2:
                // Kind 2 calls toStringValue here, so an empty string result lets Jackson skip the
                // property under NON_EMPTY inclusion.
                return toStringValue(obj).isEmpty();
            default:
                return super.isEmpty(serializerProviderBase, obj);
        }
    }

    @Override
    public void serialize(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProviderBase) throws IOException {
        // The output is exactly one JSON string token, so the untyped and typed paths emit the
        // same value.
        jsonGenerator.writeString(toStringValue(obj));
    }

    @Override
    public void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerProvider serializerProviderBase, TypeSerializer fieldType) throws IOException {
        switch (this.formatKind) {
            case 1:
                // The id from writeTypePrefix must go back to writeTypeSuffix after the value is written,
                // so the type wrapper closes around it.
                WritableTypeId mergeWith = fieldType.writeTypePrefix(jsonGenerator, fieldType.typeId(obj, JsonToken.VALUE_STRING));
                serialize(obj, jsonGenerator, serializerProviderBase);
                fieldType.writeTypeSuffix(jsonGenerator, mergeWith);
                return;
            case 2:
                // Uses the same prefix, value and suffix sequence as kind 1. Declaring
                // VALUE_STRING as the shape tells the type serializer the value is a scalar
                // string, so it can choose a wrapper that fits a scalar.
                WritableTypeId mergeWith2 = fieldType.writeTypePrefix(jsonGenerator, fieldType.typeId(obj, JsonToken.VALUE_STRING));
                serialize(obj, jsonGenerator, serializerProviderBase);
                fieldType.writeTypeSuffix(jsonGenerator, mergeWith2);
                return;
            default:
                super.serializeWithType(obj, jsonGenerator, serializerProviderBase, fieldType);
                return;
        }
    }
}
