package com.telsaren.livevideochatcall;

/**
 * Handler that passes each received object, its name and the secondary
 * value on to the field accessor.
 */
public final class NamedFieldSetter extends BaseNotificationHandler {
    public final FieldAccessor fieldAccessor;
    public final String fieldName;

    public NamedFieldSetter(BaseNotificationHandler primary,
                     Object secondary,
                     FieldAccessor fieldAccessor, String fieldName) {
        super(primary, secondary);
        this.fieldAccessor = fieldAccessor;
        this.fieldName = fieldName;
    }

    /**
     * The value set is always secondaryRef, never anything taken from the message; only the target
     * object changes per call.
     */
    @Override
    public final void onMessage(Object message) {
        Object messageFieldChild = this.secondaryRef;
        fieldAccessor.set(message, fieldName, messageFieldChild);
    }
}
