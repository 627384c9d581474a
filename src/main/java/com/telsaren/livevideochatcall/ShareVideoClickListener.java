/*
 * Handles a click in the preview screen's watch-ad dialog: it opens Purchase_activity_ltalk with
 * the extra isfromsetting33 set to true, then dismisses the activity's dialog.
 */
package com.telsaren.livevideochatcall;

import android.content.Intent;
import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.Purchase_activity_ltalk;
import com.telsaren.livevideochatcall.AllActivty.Share_Video_Activity;

/**
 * Preview screen's watch-ad dialog: 3 "subscribe for premium" opens the purchase screen and closes
 * the dialog.
 */
public final class ShareVideoClickListener implements View.OnClickListener {

    public final Share_Video_Activity activity;
    public final int kind;

    public ShareVideoClickListener(Share_Video_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 3:
            // Case 3 and default share one body, so every kind gives the same result.
            default: {
                Intent intent = new Intent(activity, Purchase_activity_ltalk.class);
                intent.putExtra("isfromsetting33", true);
                activity.startActivity(intent);
                // Dismissed only after startActivity, through the dialog field of the activity
                // this listener was built with.
                activity.dialog.dismiss();
                break;
            }
        }
    }
}
