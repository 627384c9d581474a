/*
 * Holds one shared constant, a MultiRoleTask built from two ServiceResponse.STRING values and an
 * empty string.
 */
package com.google.rpc.context;

import com.telsaren.livevideochatcall.MultiRoleTask;
import com.telsaren.livevideochatcall.ServiceResponse;

public abstract class OooO0oO {
    public static final MultiRoleTask OooO00o = new MultiRoleTask(ServiceResponse.STRING, ServiceResponse.STRING, "");
}
