/*
 * Holds one shared MultiRoleTask built from two ServiceResponse constants and zero.
 */
package com.telsaren.livevideochatcall;

public abstract class DefaultColumnSpec
{
    public static final MultiRoleTask DEFAULT_COLUMN = new MultiRoleTask(ServiceResponse.STRING, ServiceResponse.INT64, 0L);
}
