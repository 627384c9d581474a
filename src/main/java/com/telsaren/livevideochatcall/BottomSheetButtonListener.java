/*
 * Click handler for a dialog button: based on type, it calls either applyPrimary or applySecondary
 * on the shared InsetsViewHelper and then dismisses the dialog. Types 0 and 2 call applyPrimary;
 * type 1 and any other value call applySecondary. The helper and dialog are fixed at construction,
 * so one listener instance serves one button of one dialog.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import androidx.appcompat.app.AlertDialog;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class BottomSheetButtonListener implements View.OnClickListener {
    public final int type;
    public final InsetsViewHelper helper;
    public final AlertDialog dialog;

    /**
     * The argument order (helper, dialog, type) differs from the field order; callers must pass
     * the type last.
     */
    public BottomSheetButtonListener(InsetsViewHelper insetsViewHelper, AlertDialog customAlertDialog, int i) {
        this.type = i;
        this.helper = insetsViewHelper;
        this.dialog = customAlertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean stateFlag;
        int i = this.type;
        AlertDialog baseDialog = this.dialog;
        InsetsViewHelper insetsViewHelper = this.helper;
        // dismiss runs only after the helper call returns, so if applyPrimary or applySecondary
        // throws, the dialog stays open.
        switch (i) {
            case 0:
                stateFlag = AllCallActivity.micEnabled;
                insetsViewHelper.applyPrimary();
                baseDialog.dismiss();
                return;
            case 1:
                stateFlag = AllCallActivity.micEnabled;
                insetsViewHelper.applySecondary();
                baseDialog.dismiss();
                return;
            case 2:
                stateFlag = OnetoOneActivity.screenShareActive;
                insetsViewHelper.applyPrimary();
                baseDialog.dismiss();
                return;
            default:
                stateFlag = OnetoOneActivity.screenShareActive;
                insetsViewHelper.applySecondary();
                baseDialog.dismiss();
                return;
        }
    }
}
