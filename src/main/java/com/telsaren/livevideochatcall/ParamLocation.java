/*
 * Three fixed constants with no fields and an empty constructor.
 */
package com.telsaren.livevideochatcall;

public enum ParamLocation {

    HEADER,
    QUERY,
    IN_NOT_SET;

    ParamLocation() {
    }
}
