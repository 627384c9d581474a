package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonParser;

/**
 * Passes the context and field name straight to JsonParseException and adds no state.
 */
public final class NamedField extends JsonParseException {

    public NamedField(JsonParser context, String fieldName) {
        super(context, fieldName);
    }
}
