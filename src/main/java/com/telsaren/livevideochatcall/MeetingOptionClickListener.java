/*
 * Click handling for CreateActivity's meeting-type picker and start button. Kinds 0 and 1 restyle
 * both tabs so the chosen one gets the selected border, blue text and filled icon, then record the
 * matching entry of options in the one-slot selection array. Any other kind posts a TaskRunnable2
 * with the same arrays to the main looper after 200 ms. Listeners built with the same selection
 * array share the choice, so the slot holds whichever tab was tapped last.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.CreateActivity;

/**
 * Create screen: 0 selects the one-to-one type, 1 the group type (restyling both tabs and storing
 * the option in the shared selection), 2 "Start" runs TaskRunnable2 kind 3 after 200 ms.
 */
public final class MeetingOptionClickListener implements View.OnClickListener {

    public final CreateActivity activity;
    /**
     * A one-element array shared by reference between listeners; slot 0 holds the current
     * meeting-type choice.
     */
    public final String[] selection;
    public final String[] options;
    public final int kind;

    public MeetingOptionClickListener(CreateActivity activity, String[] selection, String[] options, int kind) {
        this.activity = activity;
        this.selection = selection;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        CreateActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.rlOne.setBackgroundResource(R.drawable.boderblackselect);
                activity.rlGroup.setBackgroundResource(R.drawable.boderblack2);
                activity.icMan.setBackgroundResource(R.drawable.ic_one_to_one);
                activity.icGroup.setBackgroundResource(R.drawable.ic_group);
                activity.tvOne.setTextColor(activity.getResources().getColor(R.color.blue));
                activity.tvGroup.setTextColor(activity.getResources().getColor(R.color.black));
                // Kind 0 stores options[0] and kind 1 stores options[1], so options needs at least
                // two entries or a group tap throws ArrayIndexOutOfBoundsException.
                selection[0] = options[0];
                break;
            case 1:
                activity.rlOne.setBackgroundResource(R.drawable.boderblack2);
                activity.rlGroup.setBackgroundResource(R.drawable.boderblackselect);
                activity.icMan.setBackgroundResource(R.drawable.ic_one_to_oneun);
                activity.icGroup.setBackgroundResource(R.drawable.ic_group_select);
                activity.tvOne.setTextColor(activity.getResources().getColor(R.color.black));
                activity.tvGroup.setTextColor(activity.getResources().getColor(R.color.blue));
                selection[0] = options[1];
                break;
            default:
                new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable2(activity, selection, options, 3), 200L);
                break;
        }
    }
}
