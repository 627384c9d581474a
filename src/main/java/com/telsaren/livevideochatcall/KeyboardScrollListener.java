/*
 * Keeps the chat list on its newest message while the soft keyboard is open. On every global
 * layout pass, the keyboard height is taken as the root view's height minus the bottom of the
 * visible window frame. Mode 0 reads the message list from AllCallActivity.meetingView and any
 * other mode from OnetoOneActivity.chatController, so the owner must match the mode for the cast
 * to work. Because it runs on every layout, it scrolls again on each pass while the keyboard stays
 * open.
 */
package com.telsaren.livevideochatcall;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int mode;
    public final View anchorView;
    public final RecyclerView recyclerView;
    public final BaseActivity owner;

    public KeyboardScrollListener(View view, RecyclerView recyclerView, BaseActivity baseActivity, int i) {
        this.mode = i;
        this.anchorView = view;
        this.recyclerView = recyclerView;
        this.owner = baseActivity;
    }

    @Override
    public final void onGlobalLayout() {
        RecyclerView recyclerView = this.recyclerView;
        BaseActivity baseActivity = this.owner;
        View view = this.anchorView;
        switch (this.mode) {
            case 0: {
                boolean micEnabled = AllCallActivity.micEnabled;
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                // Example: a root of 2000 px with the visible frame ending at 1200 gives 800,
                // above 2000 × 0.15 = 300, so the list scrolls; with no keyboard the bottom is
                // 2000, giving 0 and no scroll.
                int height = view.getRootView().getHeight() - rect.bottom;
                // Keyboard is considered open when it covers more than 15% of the screen
                if (height > view.getRootView().getHeight() * 0.15d) {
                    AllCallActivity allCallActivity = (AllCallActivity) baseActivity;
                    ChatController chatController = allCallActivity.meetingView;
                    NullChecks.requireNonNull(chatController);
                    // The last index is size − 1; requireNonNull fails first if the chat
                    // controller has not been set.
                    recyclerView.scrollToPosition(chatController.messages.size() - 1);
                }
                break;
            }
            default: {
                boolean screenShareActive = OnetoOneActivity.screenShareActive;
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                int height = view.getRootView().getHeight() - rect.bottom;
                if (height > view.getRootView().getHeight() * 0.15d) {
                    OnetoOneActivity onetoOneActivity = (OnetoOneActivity) baseActivity;
                    ChatController chatController = onetoOneActivity.chatController;
                    NullChecks.requireNonNull(chatController);
                    recyclerView.scrollToPosition(chatController.messages.size() - 1);
                }
                break;
            }
        }
    }

}
