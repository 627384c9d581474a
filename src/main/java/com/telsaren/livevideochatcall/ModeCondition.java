package com.telsaren.livevideochatcall;

import android.os.Build;

/**
 * Checks one permission kind, selected by mode, against the meeting state. Modes 0 to 3 are
 * handled explicitly, and any other value checks the screen grant.
 */
public final class ModeCondition extends Condition {
    public final int mode;

    public ModeCondition(ParentCondition parentCondition, int i) {
        super(parentCondition);
        this.mode = i;
    }

    @Override // com.telsaren.livevideochatcall.Condition
    public final boolean isAllowed(MeetingState state) {
        int i = this.mode;
        PermissionModel permissionModel = state.permission;
        if (i == 0) {
            return permissionModel.audioGranted;
        }
        if (i == 1) {
            return permissionModel.videoGranted;
        }
        // Status 2 counts as allowed for mode 2. For mode 3, status 3 is allowed, and status 6 is
        // also allowed on API 30 and above.
        if (i == 2) {
            return permissionModel.status == 2;
        }
        if (i != 3) {
            return permissionModel.screenGranted;
        }
        int i2 = permissionModel.status;
        if (i2 == 3) {
            return true;
        }
        return Build.VERSION.SDK_INT >= 30 && i2 == 6;
    }

    @Override // com.telsaren.livevideochatcall.Condition
    public final boolean isBlocked(Object obj) {
        int i = this.mode;
        if (i == 1) {
            return !((Boolean) obj).booleanValue();
        }
        if (i == 2) {
            PermissionState permissionState = (PermissionState) obj;
            // Blocked unless granted and denied are both set.
            return !permissionState.granted || !permissionState.denied;
        }
        // Mode 0 and any unlisted mode read obj as a Boolean, the same way mode 1 does.
        if (i != 3) {
            return !((Boolean) obj).booleanValue();
        }
        PermissionState permissionState2 = (PermissionState) obj;
        return !permissionState2.granted || permissionState2.rationale;
    }
}
