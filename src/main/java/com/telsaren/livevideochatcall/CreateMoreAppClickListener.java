package com.telsaren.livevideochatcall;

import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.CreateActivity;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;

/**
 * Create screen's more-apps card: the button (0), the card (1) and the icon (2) all open the link
 * of the app shown at position.
 */
public final class CreateMoreAppClickListener implements View.OnClickListener {

    public final CreateActivity activity;
    public final int position;
    public final int kind;

    public CreateMoreAppClickListener(CreateActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            case 1:
            default:
                activity.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(position).getAppLink());
                break;
        }
    }
}
