/*
 * Reacts to pub-sub messages during a call, the behaviour fixed by the type given at construction.
 * Type 0 shows a raise-hand toast, type 1 a group chat toast, and any other value a one-to-one
 * chat toast, each branch casting target to the matching activity. The chat branches toast only
 * while the activity's chat flag is false, set it afterwards, and always schedule a follow-up task
 * 500 ms later.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

import org.webrtc.ContextUtils;

public final class CallEventHandler implements PubSubCallback {
    /**
     * Values 0 and 1 expect target to be an AllCallActivity, any other value an OnetoOneActivity;
     * a mismatched pair fails with ClassCastException on the first message.
     */
    public final int type;
    public final BaseActivity target;

    public CallEventHandler(BaseActivity baseActivity, int i) {
        this.type = i;
        this.target = baseActivity;
    }

    @Override
    public final void onMessage(PubSubMessage pubSubMessage) {
        switch (this.type) {
            case 0:
                String str = pubSubMessage.senderId;
                AllCallActivity allCallActivity = (AllCallActivity) this.target;
                MeetingSession roomManager = allCallActivity.meetingSession;
                // Unlike the chat branches, a missing session here is not skipped but goes to
                // NullChecks.checkNotNull.
                NullChecks.checkNotNull(roomManager);
                String str2;
                // If the sender matches the Participant held in pendingQueue, the toast text is
                // the you_hand string alone; otherwise the sender's name is prepended with no
                // space, e.g. a sender named Ana yields Ana followed directly by that string.
                if (NullChecks.isEqual(str, ((Participant) roomManager.pendingQueue).getId())) {
                    str2 = allCallActivity.getResources().getString(R.string.you_hand);
                    View inflate = LayoutInflater.from(allCallActivity).inflate(R.layout.custom_toast_1, null);
                    ((ImageView) inflate.findViewById(R.id.toast_icon)).setImageResource(R.drawable.ic_raise_hand);
                    ((TextView) inflate.findViewById(R.id.toast_text)).setText(str2);
                    // Passes 1 to showToast where both chat branches pass 0.
                    EventLogger.showToast(new Toast(ContextUtils.applicationContext), 1, inflate);
                    return;
                }
                str2 = pubSubMessage.senderName + allCallActivity.getResources().getString(R.string.you_hand);
                View inflate = LayoutInflater.from(allCallActivity).inflate(R.layout.custom_toast_1, null);
                ((ImageView) inflate.findViewById(R.id.toast_icon)).setImageResource(R.drawable.ic_raise_hand);
                ((TextView) inflate.findViewById(R.id.toast_text)).setText(str2);
                EventLogger.showToast(new Toast(ContextUtils.applicationContext), 1, inflate);
                return;
            case 1:
                AllCallActivity allCallActivity2 = (AllCallActivity) this.target;
                MeetingSession roomManager2 = allCallActivity2.meetingSession;
                if (roomManager2 != null) {
                    Participant participant = (Participant) roomManager2.pendingQueue;
                    // A message with a null sender id or name, or one whose sender id equals the
                    // pendingQueue Participant's id, produces neither a toast nor a follow-up
                    // task.
                    if (participant != null && pubSubMessage.senderId != null && pubSubMessage.senderName != null && !pubSubMessage.senderId.equals(participant.getId())) {
                        // Only the first qualifying message shows a toast, because the flag is set
                        // right after and nothing here clears it.
                        if (!allCallActivity2.chatOpened) {
                            str2 = pubSubMessage.senderName + allCallActivity2.getResources().getString(R.string.say) + pubSubMessage.message;
                            View inflate2 = LayoutInflater.from(allCallActivity2).inflate(R.layout.custom_toast, null);
                            ((TextView) inflate2.findViewById(R.id.toast_text)).setText(str2);
                            EventLogger.showToast(new Toast(allCallActivity2.getApplicationContext()), 0, inflate2);
                            allCallActivity2.chatOpened = true;
                        }
                        // Posted for every qualifying message, toast or not: CallActivityTask with
                        // mode 2 runs 500 ms later on the Looper of the thread delivering the
                        // message.
                        new Handler().postDelayed(new CallActivityTask(allCallActivity2, 2), 500);
                        return;
                    }
                    return;
                }
                return;
            default:
                OnetoOneActivity onetoOneActivity = (OnetoOneActivity) this.target;
                MeetingSession roomManager3 = onetoOneActivity.roomSession;
                if (roomManager3 != null) {
                    Participant participant2 = (Participant) roomManager3.pendingQueue;
                    // Only the sender-id comparison filters here; the text puts a space after the
                    // name, unlike the group branch.
                    if (participant2 != null && !NullChecks.isEqual(pubSubMessage.senderId, participant2.getId())) {
                        if (!onetoOneActivity.chatOpen) {
                            str2 = pubSubMessage.senderName + " " + onetoOneActivity.getResources().getString(R.string.say) + pubSubMessage.message;
                            View inflate3 = LayoutInflater.from(onetoOneActivity).inflate(R.layout.custom_toast, null);
                            ((TextView) inflate3.findViewById(R.id.toast_text)).setText(str2);
                            EventLogger.showToast(new Toast(onetoOneActivity.getApplicationContext()), 0, inflate3);
                            onetoOneActivity.chatOpen = true;
                        }
                        // Same 500 ms delayed follow-up as the group branch, using
                        // ActivityUpdateTask with mode 3.
                        new Handler().postDelayed(new ActivityUpdateTask(onetoOneActivity, 3), 500);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
