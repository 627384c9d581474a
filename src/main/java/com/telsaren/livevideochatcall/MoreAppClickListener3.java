/*
 * Click listener for one entry of the remotely configured more-apps list. The index picks an item
 * of RemoteConfigManagerLive_Video.moreapp_listlivevideo, and that item's app link is opened from
 * the main activity. Action codes 0 to 2 go through the activity's instance method openUrlCompat;
 * code 3, code 4 and any other code use the static LiveTalkMainAct.openUrlSafely.
 */
package com.telsaren.livevideochatcall;

import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.LiveTalkMainAct;
import com.telsaren.livevideochatcall.ads.FirebaseGetDatalivevideo.RemoteConfigManagerLive_Video;

public final class MoreAppClickListener3 implements View.OnClickListener {
    public final int action;
    public final LiveTalkMainAct activity;
    /**
     * Position in moreapp_listlivevideo. The list is read when the click happens, not at
     * construction, so its contents at click time decide which link opens.
     */
    public final int index;

    /**
     * The parameter order differs from the field order: the second argument becomes index and the
     * third becomes action.
     */
    public MoreAppClickListener3(LiveTalkMainAct liveTalkMainAct, int i, int i2) {
        this.action = i2;
        this.activity = liveTalkMainAct;
        this.index = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveTalkMainAct liveTalkMainAct = this.activity;
        int i = this.index;
        switch (this.action) {
            case 0:
                int i2 = LiveTalkMainAct.rateCount;
                // Codes 0, 1 and 2 run identical code, so they differ only in which views they are
                // attached to.
                liveTalkMainAct.openUrlCompat(liveTalkMainAct, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(i).getAppLink());
                return;
            case 1:
                int i3 = LiveTalkMainAct.rateCount;
                liveTalkMainAct.openUrlCompat(liveTalkMainAct, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(i).getAppLink());
                return;
            case 2:
                int i4 = LiveTalkMainAct.rateCount;
                liveTalkMainAct.openUrlCompat(liveTalkMainAct, RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(i).getAppLink());
                return;
            case 3:
                int i5 = LiveTalkMainAct.rateCount;
                String appLink = RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(i).getAppLink();
                // Codes 3, 4 and the default are identical apart from the local variable name;
                // each passes the looked-up link to the static helper.
                LiveTalkMainAct.openUrlSafely(liveTalkMainAct, appLink);
                return;
            case 4:
                int i6 = LiveTalkMainAct.rateCount;
                String appLink2 = RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(i).getAppLink();
                LiveTalkMainAct.openUrlSafely(liveTalkMainAct, appLink2);
                return;
            default:
                int i7 = LiveTalkMainAct.rateCount;
                String appLink3 = RemoteConfigManagerLive_Video.moreapp_listlivevideo.get(i).getAppLink();
                LiveTalkMainAct.openUrlSafely(liveTalkMainAct, appLink3);
                return;
        }
    }
}
