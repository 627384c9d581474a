package com.telsaren.livevideochatcall;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.telsaren.livevideochatcall.AllActivty.CreateActivity;
import com.telsaren.livevideochatcall.AllActivty.HelpActivity;
import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.AllActivty.StartAct;

/**
 * kind 0: back arrow of the create screen; 1: "Next" of the help pager (next page, and on the last
 * page the same as back: help is marked seen and StartAct opens); 3: "Continue" of StartAct opens
 * the home screen; 5: close button of the call-info popup.
 */
public final class StartClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public StartClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CreateActivity) this.target).onBackPressed();
                return;
            case 1: {
                HelpActivity activity = (HelpActivity) this.target;
                int current = activity.viewPager.getCurrentItem();
                if (current < activity.mImage.length - 1) {
                    activity.viewPager.setCurrentItem(current + 1);
                } else {
                    activity.onBackPressed();
                }
                return;
            }
            case 3: {
                StartAct activity = (StartAct) this.target;
                activity.startActivity(new Intent(activity, LiveTalkMainAct.class));
                activity.finish();
                return;
            }
            default:
                ((PopupWindow) this.target).dismiss();
                return;
        }
    }
}
