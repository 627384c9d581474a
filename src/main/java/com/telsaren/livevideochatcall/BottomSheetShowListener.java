/*
 * When a dialog appears, stretches its Material bottom-sheet container to the full height of its
 * parent. Type 0 reads the dialog from AllCallActivity.alertDialog, and any other type reads it
 * from OnetoOneActivity.leaveDialog. The activity passed in must be of the class its type expects,
 * or the cast fails inside onShow.
 */
package com.telsaren.livevideochatcall;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final int type;
    public final BaseActivity activity;

    public BottomSheetShowListener(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                // The dialog is read from the activity field at show time, not at construction, so
                // the field must be assigned before the dialog is shown.
                Dialog dialog = ((AllCallActivity) this.activity).alertDialog;
                NullChecks.checkNotNull(dialog);
                View findViewById = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // Stretch the bottom sheet to full height
                if (findViewById != null) {
                    // -1 is LayoutParams.MATCH_PARENT. Changing the params object alone does not
                    // schedule a new pass, which is why requestLayout follows.
                    findViewById.getLayoutParams().height = -1;
                    findViewById.requestLayout();
                    return;
                }
                return;
            default:
                Dialog dialog2 = ((OnetoOneActivity) this.activity).leaveDialog;
                NullChecks.checkNotNull(dialog2);
                View findViewById2 = dialog2.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // A dialog whose layout has no design_bottom_sheet view is left at its own size.
                if (findViewById2 != null) {
                    findViewById2.getLayoutParams().height = -1;
                    findViewById2.requestLayout();
                    return;
                }
                return;
        }
    }
}
