/*
 * Holds one shared MultiRoleTask, built from ServiceResponse.STRING twice and an empty string.
 */
package com.telsaren.livevideochatcall;

public abstract class EmptyValueHolder {
    public static final MultiRoleTask EMPTY;

    static {
        ServiceResponse dataType = ServiceResponse.STRING;
        EMPTY = new MultiRoleTask(dataType, dataType, "");
    }
}
