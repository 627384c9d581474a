/*
 * Click listener for one more-apps entry: on each click it looks up entry index in
 * RemoteConfigManagerLive_Video.moreapp_listlivevideo and passes that entry's app link to
 * AdViewHelper.openUrl with the stored activity. The lookup happens at click time, not at
 * construction, so the list as it stands then decides which link opens.
 */
package com.telsaren.livevideochatcall;

import android.app.Activity;
import android.view.View;

import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;

/**
 * Opens the app link of the more-apps entry at index with AdViewHelper.openUrl, whatever the
 * kind.
 */
public final class MoreAppClickListener implements View.OnClickListener {

    /**
     * Picks a case in onClick, but cases 0 to 7 and the default all make the same call, so any int
     * value works.
     */
    public final int kind;

    /**
     * Context handed to openUrl for opening the link.
     */
    public final Activity activity;

    /**
     * Position in the shared more-apps list; it must still lie within the list's size when the
     * click happens, not only when the listener is built.
     */
    public final int index;

    public MoreAppClickListener(Activity activity, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:
                AdViewHelper.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());

                break;
            case 1:
                AdViewHelper.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());

                break;
            case 2:
                AdViewHelper.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());

                break;
            case 3:
                AdViewHelper.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());
                break;
            case 4:
                AdViewHelper.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());
                break;
            case 5:
                AdViewHelper.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());
                break;
            case 6:
                AdViewHelper.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());
                break;
            case 7:
                AdViewHelper.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());
                break;
            default:
                AdViewHelper.openUrl(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());
                break;
        }
    }
}
