package com.telsaren.livevideochatcall;

import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.TalkLangActivity;

/**
 * Close button of the language screen opened from settings: kind 0 (ads shown) and kind 1
 * (purchased) both close the screen.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final TalkLangActivity activity;
    public final int kind;

    public ModeClickListener(TalkLangActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            default:
                activity.finish();
                return;
        }
    }
}
