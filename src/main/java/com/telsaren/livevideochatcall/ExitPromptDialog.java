package com.telsaren.livevideochatcall;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The home screen's plain exit prompt (bottom sheet); its exit button is MainClickListener 15.
 */
public final class ExitPromptDialog extends BottomSheetDialog {
    public ExitPromptDialog(Context context) {
        super(context);
    }
}
