/*
 * Describes one extension field: the type it extends, its default value, the prototype for
 * message-typed values and its field info. It converts values between the form held in a field set
 * and the form callers see, where enum values are held as their numbers.
 */
package com.telsaren.livevideochatcall;

public final class ExtensionDescriptor extends GeneratedExtension {
    public final MessageLite containingTypeDefaultInstance;
    public final Object defaultValue;
    public final MessageLite messageDefaultInstance;
    public final FieldInfo fieldInfo;

    public ExtensionDescriptor(MessageLite containingTypeDefaultInstance, Object defaultValue, MessageLite messageDefaultInstance, FieldInfo fieldInfo) {
        if (containingTypeDefaultInstance == null) {
            throw new IllegalArgumentException("Null containingTypeDefaultInstance");
        }
        // Only message-typed extensions need a prototype; other types may pass null here.
        if (fieldInfo.type == ServiceResponse.MESSAGE && messageDefaultInstance == null) {
            throw new IllegalArgumentException("Null messageDefaultInstance");
        }
        this.containingTypeDefaultInstance = containingTypeDefaultInstance;
        this.defaultValue = defaultValue;
        this.messageDefaultInstance = messageDefaultInstance;
        this.fieldInfo = fieldInfo;
    }

    public final Object fromFieldSetValue(Object obj) {
        FieldInfo fieldInfo = this.fieldInfo;
        if (fieldInfo.type.wireType == WireType.ENUM) {
            // Enum values are stored by their number and looked up in the field's enum map.
            return fieldInfo.enumTypeMap.findValueByNumber(((Integer) obj).intValue());
        }
        return obj;
    }

    public final Object toFieldSetValue(Object obj) {
        // Inverse of fromFieldSetValue: an enum whose number is 2 is stored as Integer 2 and read
        // back through findValueByNumber(2).
        return this.fieldInfo.type.wireType == WireType.ENUM ? Integer.valueOf(((EnumNumber) obj).getNumber()) : obj;
    }
}
