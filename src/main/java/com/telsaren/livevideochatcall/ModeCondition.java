/*
 * Decides, for one WorkManager constraint chosen by the integer mode, whether a work spec asks for
 * that constraint and whether the latest tracker value leaves it unmet. hasConstraint reads the
 * spec's Constraints: mode 0 means charging, 1 battery not low, 2 any connected network, 3 a
 * restricted set of network types, and any other value storage not low. isConstrained then takes
 * the tracker's value for the same mode, either a Boolean or a NetworkState. The mode is fixed at
 * construction and must match the kind of value the tracker delivers, or the casts fail.
 */
package com.telsaren.livevideochatcall;

import android.os.Build;

import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class ModeCondition extends ConstraintController {
    /**
     * Fixed selector shared by both checks; values other than 0 to 3 fall through to the storage
     * check in hasConstraint and to the Boolean check in isConstrained.
     */
    public final int mode;

    public ModeCondition(ConstraintTracker parentCondition, int i) {
        super(parentCondition);
        this.mode = i;
    }

    /**
     * A chain of equality tests picks the field to read, so mode 4 or a negative mode lands on
     * requiresStorageNotLow rather than failing.
     */
    @Override // com.telsaren.livevideochatcall.Condition
    public final boolean hasConstraint(WorkSpec state) {
        int i = this.mode;
        Constraints permissionModel = state.constraints;
        if (i == 0) {
            return permissionModel.requiresCharging();
        }
        if (i == 1) {
            return permissionModel.requiresBatteryNotLow();
        }
        if (i == 2) {
            return permissionModel.getRequiredNetworkType() == NetworkType.CONNECTED;
        }
        if (i != 3) {
            return permissionModel.requiresStorageNotLow();
        }
        // For mode 3 the enum ordinal is shifted by one and compared with 3, or also with 6 on API
        // 30 and above, so the same spec can count as constrained on newer devices but not on
        // older ones.
        int i2 = permissionModel.getRequiredNetworkType().ordinal() + 1;
        if (i2 == 3) {
            return true;
        }
        return Build.VERSION.SDK_INT >= 30 && i2 == 6;
    }

    /**
     * Returns true when the constraint is not yet satisfied; mode 0 also takes the Boolean branch
     * at the end, so modes 0, 1 and 4+ all negate a Boolean.
     */
    @Override // com.telsaren.livevideochatcall.Condition
    public final boolean isConstrained(Object obj) {
        int i = this.mode;
        if (i == 1) {
            return !((Boolean) obj).booleanValue();
        }
        if (i == 2) {
            NetworkState permissionState = (NetworkState) obj;
            return !permissionState.isConnected() || !permissionState.isValidated();
        }
        // Mode 2 needs the network both connected and validated; mode 3 below needs it connected
        // and not metered.
        if (i != 3) {
            return !((Boolean) obj).booleanValue();
        }
        NetworkState permissionState2 = (NetworkState) obj;
        return !permissionState2.isConnected() || permissionState2.isMetered();
    }
}
