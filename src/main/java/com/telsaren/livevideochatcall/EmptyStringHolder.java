package com.telsaren.livevideochatcall;

public abstract class EmptyStringHolder {
    /**
     * One shared MultiRoleTask, built once when the class loads.
     */
    public static final MultiRoleTask EMPTY;
    static {
        ServiceResponse dataType = ServiceResponse.STRING;
        EMPTY = new MultiRoleTask(dataType, dataType, "");
    }
}
