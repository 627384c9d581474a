/*
 * Click listener that opens, through JoinActivity.openUrl, the app link of the entry at position
 * in RemoteConfigManagerLive_Video.moreapp_listlivevideo. The list is read at click time, so it
 * reflects the remote config contents at that moment rather than at construction.
 */
package com.telsaren.livevideochatcall;

import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.JoinActivity;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;

public final class MoreAppClickListener2 implements View.OnClickListener {

    public final int type;
    public final JoinActivity activity;
    public final int position;

    public MoreAppClickListener2( JoinActivity activity, int position, int type) {
        this.type = type;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        JoinActivity activity = this.activity;
        int position = this.position;
        // Types 0, 1 and every other value make the same call, so type does not change the
        // outcome.
        switch (type) {
            case 0:
                activity.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(position).getAppLink());
                break;
            case 1:
                activity.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(position).getAppLink());
                break;
            default:
                activity.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(position).getAppLink());
                break;
        }
    }
}
