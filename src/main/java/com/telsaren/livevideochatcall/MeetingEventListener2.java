package com.telsaren.livevideochatcall;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.telsaren.livevideochatcall.AllActivty.CreateActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

import java.util.Set;

/**
 * One listener class, by kind:
 * 6 (CreateActivity) review-flow request finished: launch the in-app review flow;
 * 15 (OnetoOneActivity) audio route changed: remember the selected device for the device list;
 * 16 (share producer) meeting state update after the screen-share producer was created.
 */
public final class MeetingEventListener2 implements OnCompleteListener, ResultCallback {

    public final int kind;
    public final Object target;

    public MeetingEventListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 6: {
                CreateActivity activity = (CreateActivity) target;
                // A failed request shows nothing.
                if (task.isSuccessful()) {
                    activity.reviewInfo = (ReviewInfo) task.getResult();
                    activity.reviewManager.launchReviewFlow((Activity) activity, activity.reviewInfo);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 15: audio device callback of the call screen. The raw device name is what the device
     * list dialog compares to mark the selected row.
     */
    public final void onAudioDeviceChanged(AudioDevice selectedDevice, Set availableDevices) {
        OnetoOneActivity activity = (OnetoOneActivity) target;
        activity.pendingMeetingId = selectedDevice != null ? selectedDevice.toString() : null;
    }

    /**
     * Kind 16: receives the meeting state (engine) after the share producer was created.
     */
    @Override
    public final void onResult(Object state) {
        switch (kind) {
            case 16: {
                // engine: the share producer (target, null when produce failed) joins the
                // meeting state's producers
                io.github.crow_misia.mediasoup.Producer producer = (io.github.crow_misia.mediasoup.Producer) target;
                if (producer != null && state instanceof MeetingState) {
                    ((MeetingState) state).producers.put(producer.getId(), new ProducerInfo(producer.getId(), "share"));
                }
                return;
            }
            default:
                return;
        }
    }
}
