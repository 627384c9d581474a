package com.telsaren.livevideochatcall;

import android.content.DialogInterface;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

import java.util.List;

/**
 * A row of the audio-route dialog was chosen: the call's microphone moves to that device and the
 * screen remembers it (the tick of the next dialog). kind 0 is the group screen (name kept in
 * pendingMessage), any other value the one-to-one screen (pendingMeetingId).
 */
public final class DialogItemClickListener implements DialogInterface.OnClickListener {
    public final List<TaggedFlag> items;
    public final BaseActivity activity;
    public final AudioListAdapter adapter;
    public final int kind;

    public DialogItemClickListener(List<TaggedFlag> items, BaseActivity activity, AudioListAdapter adapter, int kind) {
        this.items = items;
        this.activity = activity;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The rows show "Speaker phone" for SPEAKER_PHONE: undo that to get the device name.
        String device = items.get(which).label.replace(" ", "_").toUpperCase(java.util.Locale.ROOT);
        MeetingSession.changeMic2(AudioDevice.valueOf(device), null);
        if (kind == 0) {
            ((AllCallActivity) activity).pendingMessage = device;
        } else {
            ((OnetoOneActivity) activity).pendingMeetingId = device;
        }
        for (int i = 0; i < items.size(); i++) {
            items.set(i, new TaggedFlag(items.get(i).label, i == which));
        }
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
