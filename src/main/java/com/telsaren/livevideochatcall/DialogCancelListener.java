/*
 * Dialog cancel callback whose mode decides what the target is. Mode 0 forwards the cancel to a
 * DialogFragment's onCancel with its current dialog. Mode 1 calls OooO00o on a live.videosdk
 * PermissionsActivity. Any other mode passes the target to the static OooO00o of the
 * com.nabinbhandari PermissionsActivity. The target is cast according to the mode, so a mode and
 * target that don't match throw ClassCastException.
 */
package com.telsaren.livevideochatcall;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import live.videosdk.rtc.android.permission.PermissionsActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int mode;
    public DialogCancelListener(Object target, int mode) {
        this.mode=mode;
        this.target=target;

    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                DialogFragment dialogFragment = (DialogFragment) target;
                // With no dialog attached, the cancel is dropped.
                if (dialogFragment.getDialog() != null) {
                    dialogFragment.onCancel(dialogFragment.getDialog());
                    return;
                }
                return;
            case 1:
                int i = PermissionsActivity.OooOOoo;
                PermissionsActivity permissionsActivity = (PermissionsActivity) target;
                permissionsActivity.OooO00o();
                return;
            default:
                com.nabinbhandari.android.permissions.PermissionsActivity.OooO00o((com.nabinbhandari.android.permissions.PermissionsActivity) target);
        }
    }
}
