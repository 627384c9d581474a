/*
 * Layout-change listener that keeps a chat RecyclerView scrolled to its last message whenever the
 * watched view is laid out again. Type 0 reads the message count from AllCallActivity.meetingView,
 * and any other type reads it from OnetoOneActivity.chatController. The activity must match the
 * type, or the cast fails on the first layout change.
 */
package com.telsaren.livevideochatcall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class ScrollToBottomListener implements View.OnLayoutChangeListener {
    public final int type;
    public final RecyclerView recyclerView;
    public final BaseActivity activity;

    /**
     * Construction takes (type, recyclerView, activity), the same order as MessageAddedListener.
     */
    public ScrollToBottomListener(int i, RecyclerView recyclerView, BaseActivity baseActivity) {
        this.type = i;
        this.recyclerView = recyclerView;
        this.activity = baseActivity;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The old and new bounds are ignored, so every layout change triggers the scroll.
        switch (this.type) {
            case 0:
                AllCallActivity allCallActivity = (AllCallActivity) this.activity;
                ChatController chatController = allCallActivity.meetingView;
                NullChecks.checkNotNull(chatController);
                // The target is size minus one, the last index; with 5 messages the list scrolls
                // to position 4.
                this.recyclerView.scrollToPosition(chatController.messages.size() - 1);
                return;
            default:
                OnetoOneActivity onetoOneActivity = (OnetoOneActivity) this.activity;
                ChatController chatController2 = onetoOneActivity.chatController;
                NullChecks.checkNotNull(chatController2);
                this.recyclerView.scrollToPosition(chatController2.messages.size() - 1);
                return;
        }
    }
}
