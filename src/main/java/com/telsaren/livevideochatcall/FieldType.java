/*
 * Abstract Jackson type-id strategy. Subclasses give a property name and a JsonTypeInfo.As
 * inclusion style. createValue turns these into a WritableTypeId telling the generator where the
 * type id goes. The work of withDefault, mergeFrom and mergeWith is left to subclasses.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.BeanProperty;

public abstract class FieldType {
    public abstract String getName();

    public abstract JsonTypeInfo.As getWireType();

    public abstract FieldType withDefault(BeanProperty objectWriter);

    public abstract WritableTypeId mergeFrom(JsonGenerator messageReader, WritableTypeId fieldValue);

    public abstract WritableTypeId mergeWith(JsonGenerator messageReader, WritableTypeId fieldValue);

    public final WritableTypeId createValue(JsonToken slotType, Object obj) {
        WritableTypeId fieldValue = new WritableTypeId(obj, slotType);
        // Maps each JsonTypeInfo.As ordinal to the matching inclusion. For example, As.PROPERTY
        // (ordinal 0) puts the id in a property named getName(). The wrapper styles (ordinals 1
        // and 2) need no property name, so asProperty stays unset for them.
        switch (getWireType().ordinal()) {
            case 0:
                fieldValue.include = WritableTypeId.Inclusion.METADATA_PROPERTY;
                fieldValue.asProperty = getName();
                return fieldValue;
            case 1:
                fieldValue.include = WritableTypeId.Inclusion.WRAPPER_OBJECT;
                return fieldValue;
            case 2:
                fieldValue.include = WritableTypeId.Inclusion.WRAPPER_ARRAY;
                return fieldValue;
            case 3:
                fieldValue.include = WritableTypeId.Inclusion.PARENT_PROPERTY;
                fieldValue.asProperty = getName();
                return fieldValue;
            case 4:
                fieldValue.include = WritableTypeId.Inclusion.PAYLOAD_PROPERTY;
                fieldValue.asProperty = getName();
                return fieldValue;
            // Reached only by an As value past the five handled here. throwUnreachable throws
            // first, so the throw null after it never runs.
            default:
                CodeGuards.throwUnreachable();
                throw null;
        }
    }
}
