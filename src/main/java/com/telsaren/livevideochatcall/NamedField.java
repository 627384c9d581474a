package com.telsaren.livevideochatcall;

/**
 * Passes the context and field name straight to PropertyBase and adds no state.
 */
public final class NamedField extends PropertyBase {

    public NamedField(Location context, String fieldName) {
        super(context, fieldName);
    }
}
