/*
 * Three-valued flag; toBoolean returns null for DEFAULT and the matching Boolean for TRUE or
 * FALSE.
 */
package com.telsaren.livevideochatcall;

public enum TriState {
    TRUE,
    FALSE,
    DEFAULT;

    public final Boolean toBoolean() {
        if (this == DEFAULT) {
            return null;
        }
        if (this == TRUE) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
