/*
 * Click handler for a dialog button: based on type, it calls either performPrimaryAction or
 * performSecondaryAction on the CallableAdapter and then dismisses the dialog. Types 0 and 2 run
 * the primary action; type 1 and any other value run the secondary action. The adapter and dialog
 * are fixed at construction, so each button gets its own instance.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int type;
    public final CallableAdapter helper;
    public final AlertDialog dialog;

    /**
     * The argument order (adapter, dialog, type) differs from the field order; the type is passed
     * last.
     */
    public DialogButtonClickListener(CallableAdapter callableAdapter, AlertDialog customAlertDialog, int i) {
        this.type = i;
        this.helper = callableAdapter;
        this.dialog = customAlertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean stateFlag;
        int i = this.type;
        AlertDialog baseDialog = this.dialog;
        CallableAdapter callableAdapter = this.helper;
        // dismiss comes after the action, so a throwing action leaves the dialog on screen.
        switch (i) {
            case 0:
                stateFlag = AllCallActivity.micEnabled;
                callableAdapter.performPrimaryAction();
                baseDialog.dismiss();
                return;
            case 1:
                stateFlag = AllCallActivity.micEnabled;
                callableAdapter.performSecondaryAction();
                baseDialog.dismiss();
                return;
            case 2:
                stateFlag = OnetoOneActivity.screenShareActive;
                callableAdapter.performPrimaryAction();
                baseDialog.dismiss();
                return;
            default:
                stateFlag = OnetoOneActivity.screenShareActive;
                callableAdapter.performSecondaryAction();
                baseDialog.dismiss();
                return;
        }
    }
}
