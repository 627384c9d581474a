/*
 * Pub-sub callback that appends each incoming chat message to the activity's ChatController and
 * scrolls the given RecyclerView to the newest entry. Type 0 uses AllCallActivity.meetingView, and
 * any other type uses OnetoOneActivity.chatController. The same instance is what
 * ChatDismissListener later unsubscribes from the "CHAT" topic. The activity must match the type,
 * or the cast fails on the first message.
 */
package com.telsaren.livevideochatcall;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

public final class MessageAddedListener implements PubSubCallback {
    public final int type;
    public final BaseActivity activity;
    public final RecyclerView recyclerView;

    /**
     * The parameter order (type, recyclerView, activity) differs from the field order.
     */
    public MessageAddedListener(int i, RecyclerView recyclerView, BaseActivity baseActivity) {
        this.type = i;
        this.activity = baseActivity;
        this.recyclerView = recyclerView;
    }

    @Override // com.telsaren.livevideochatcall.PubSubCallback
    public final void onMessage(PubSubMessage pubSubMessage) {
        switch (this.type) {
            case 0:
                AllCallActivity allCallActivity = (AllCallActivity) this.activity;
                ChatController chatController = allCallActivity.meetingView;
                NullChecks.checkNotNull(chatController);
                // notifyDataSetChanged rebinds the whole list rather than only the new row, so the
                // adapter and messages stay in step after each append.
                chatController.messages.add(pubSubMessage);
                chatController.notifyDataSetChanged();
                ChatController chatController2 = allCallActivity.meetingView;
                NullChecks.checkNotNull(chatController2);
                // The scroll target is the last index after the append: with 3 earlier messages,
                // size becomes 4 and the list scrolls to position 3.
                this.recyclerView.scrollToPosition(chatController2.messages.size() - 1);
                return;
            default:
                OnetoOneActivity onetoOneActivity = (OnetoOneActivity) this.activity;
                ChatController chatController3 = onetoOneActivity.chatController;
                NullChecks.checkNotNull(chatController3);
                chatController3.messages.add(pubSubMessage);
                // The same append, refresh and scroll sequence as case 0, using OnetoOneActivity's
                // chatController field.
                chatController3.notifyDataSetChanged();
                ChatController chatController4 = onetoOneActivity.chatController;
                NullChecks.checkNotNull(chatController4);
                this.recyclerView.scrollToPosition(chatController4.messages.size() - 1);
                return;
        }
    }
}
