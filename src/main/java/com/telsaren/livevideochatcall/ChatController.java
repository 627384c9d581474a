/*
 * Shows the in-call chat as a RecyclerView list, one inflated row per message. The list is built
 * once from the history given to the constructor. Each time a row is bound, the message's sender
 * id is compared with the local participant's id to decide its label.
 */
package com.telsaren.livevideochatcall;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages of the in-call chat (PubSub topic "CHAT"), oldest first. It starts with the history
 * returned by the subscription; MessageAddedListener appends every new message. Own messages are
 * labelled "You".
 */
public final class ChatController extends RecyclerView.Adapter<ChatController.MessageHolder> {
    public final BaseActivity activity;
    public final ArrayList<PubSubMessage> messages;
    public final MeetingSession session;

    public ChatController(BaseActivity activity, List history, MeetingSession session) {
        this.activity = activity;
        // A new ArrayList copies the history, so appends here never change the caller's list; a
        // null history throws NullPointerException.
        this.messages = new ArrayList<PubSubMessage>(history);
        this.session = session;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message_meet, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        PubSubMessage message = messages.get(position);
        // The local participant is read from the session's pendingQueue field and cast; while it
        // is null no message is treated as own.
        Participant local = (Participant) session.pendingQueue;
        // A message whose senderId is null is always shown under its senderName.
        boolean own = local != null && message.senderId != null && message.senderId.equals(local.getId());
        holder.sender.setText(own ? "You" : message.senderName);
        holder.message.setText(message.message);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static final class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView sender;
        public final TextView message;

        public MessageHolder(View view) {
            super(view);
            sender = view.findViewById(R.id.tv_chat_sender_meet);
            message = view.findViewById(R.id.tv_chat_message_meet);
        }
    }
}
