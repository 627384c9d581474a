package com.telsaren.livevideochatcall;

import android.app.Activity;
import android.view.View;

import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;

/**
 * Opens the app link of the more-apps entry at index. Kinds 0 to 2 use NativeAdHelper.openLink,
 * and every other kind uses AdViewHelper.openUrl. The link is the same in every case.
 */
public final class MoreAppClickListener implements View.OnClickListener {

    public final int kind;

    public final Activity activity;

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
                // The list is read when the click happens, not when the listener is built, so
                // index must still be in range then; otherwise get throws
                // IndexOutOfBoundsException.
                NativeAdHelper.openLink(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());

                break;
            case 1:
                NativeAdHelper.openLink(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());

                break;
            case 2:
                NativeAdHelper.openLink(activity, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(index).getAppLink());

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
