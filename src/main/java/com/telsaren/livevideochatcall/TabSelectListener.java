/*
 * Click listener for JoinActivity's one-to-one and group toggle. Type 0 highlights the one-to-one
 * side (selected border, blue text, one-to-one icon), dims the group side, and sets choices[0] to
 * answers[0]. Type 1 does the reverse and sets choices[0] to answers[1]. Any other type schedules
 * TaskRunnable2 with the same arrays after 200 ms. choices[0] is the value InterstitialAdCallback2
 * compares with answers[0] to choose between the one-to-one and group call screens.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.telsaren.livevideochatcall.AllActivty.JoinActivity;

public final class TabSelectListener implements View.OnClickListener {

    public final int type;
    public final JoinActivity activity;
    public final String[] choices;
    public final String[] answers;

    public TabSelectListener( JoinActivity activity, String[] choices, String[] answers, int type) {
        this.type = type;
        this.activity = activity;
        this.choices = choices;
        this.answers = answers;
    }

    @Override
    public final void onClick(View it) {
        String[] answers = this.answers;
        String[] choices = this.choices;
        JoinActivity activity = this.activity;
        // Every view field is passed through NullChecks.checkNotNull before it is styled, so the
        // activity must have bound its views before clicks arrive.
        switch (type) {
            case 0:
                View view = activity.oneLayout;
                NullChecks.checkNotNull(view);
                view.setBackgroundResource(R.drawable.boderblackselect);
                view = activity.groupLayout;
                NullChecks.checkNotNull(view);
                view.setBackgroundResource(R.drawable.boderblack2);

                view = activity.manIcon;
                NullChecks.checkNotNull(view);
                view.setBackgroundResource(R.drawable.ic_one_to_one);
                view = activity.groupIcon;
                NullChecks.checkNotNull(view);
                view.setBackgroundResource(R.drawable.ic_group);
                TextView textView = activity.oneText;
                NullChecks.checkNotNull(textView);
                textView.setTextColor(activity.getResources().getColor(R.color.blue));
                textView = activity.groupText;
                NullChecks.checkNotNull(textView);
                textView.setTextColor(activity.getResources().getColor(R.color.black));
                // Storing answers[0] makes a later match against answers[0] pick the one-to-one
                // path.
                choices[0] = answers[0];
                break;
            case 1:
                view = activity.oneLayout;
                NullChecks.checkNotNull(view);
                view.setBackgroundResource(R.drawable.boderblack2);
                view = activity.groupLayout;
                NullChecks.checkNotNull(view);
                view.setBackgroundResource(R.drawable.boderblackselect);
                textView = activity.oneText;
                NullChecks.checkNotNull(textView);
                textView.setTextColor(activity.getResources().getColor(R.color.black));
                textView = activity.groupText;
                NullChecks.checkNotNull(textView);
                textView.setTextColor(activity.getResources().getColor(R.color.blue));

                view = activity.manIcon;
                NullChecks.checkNotNull(view);
                view.setBackgroundResource(R.drawable.ic_one_to_oneun);
                view = activity.groupIcon;
                NullChecks.checkNotNull(view);
                view.setBackgroundResource(R.drawable.ic_group_select);
                // Storing answers[1] makes the match against answers[0] fail unless both answers
                // are equal, which selects the group path.
                choices[0] = answers[1];
                break;
            default:
                // The no-argument Handler binds to the calling thread's Looper; since clicks
                // arrive on the UI thread, the task also runs there, 200 ms later.
                new Handler().postDelayed(new TaskRunnable2(activity, choices, answers, 6), 200L);
                break;
        }
    }
}
