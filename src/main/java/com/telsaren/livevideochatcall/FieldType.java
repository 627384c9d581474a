package com.telsaren.livevideochatcall;

public abstract class FieldType {
    public abstract String getName();

    public abstract WireType getWireType();

    public abstract FieldType withDefault(ObjectWriter objectWriter);

    public abstract FieldValue mergeFrom(MessageReader messageReader, FieldValue fieldValue);

    public abstract FieldValue mergeWith(MessageReader messageReader, FieldValue fieldValue);

    public final FieldValue createValue(SlotType slotType, Object obj) {
        FieldValue fieldValue = new FieldValue(slotType, obj);
        // Depends on WireType declaration order, since reordering its constants changes the
        // result. The ordinal-to-kind mapping is 0 to 3, 1 to 2, 2 to 1, 3 to 5 and 4 to 4. Only
        // ordinals 0, 3 and 4 store the name as the value.
        switch (getWireType().ordinal()) {
            case 0:
                fieldValue.kind = 3;
                fieldValue.value = getName();
                return fieldValue;
            case 1:
                fieldValue.kind = 2;
                return fieldValue;
            case 2:
                fieldValue.kind = 1;
                return fieldValue;
            case 3:
                fieldValue.kind = 5;
                fieldValue.value = getName();
                return fieldValue;
            case 4:
                fieldValue.kind = 4;
                fieldValue.value = getName();
                return fieldValue;
            // Any ordinal above 4 throws.
            default:
                CodeGuards.throwUnreachable();
                throw null;
        }
    }
}
