/*
 * Handles taps on the preview screen's controls by flipping the activity's own mic and webcam
 * flags. Each icon is then set from the flag's new value, so it matches the state after the tap.
 */
package com.telsaren.livevideochatcall;

import android.view.View;

import com.telsaren.livevideochatcall.AllActivty.Share_Video_Activity;

/**
 * Preview screen: 0 back, 1 microphone on/off, 2 camera preview on/off (the preview is rebuilt or
 * released).
 */
public final class DialogClickListener2 implements View.OnClickListener {

    public final Share_Video_Activity activity;
    /**
     * Only 0 and 1 are matched explicitly; any other value takes the camera branch.
     */
    public final int kind;

    public DialogClickListener2(Share_Video_Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        Share_Video_Activity activity = this.activity;
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // Only the flag and the mic icon change on this path.
                activity.micEnabled = !activity.micEnabled;
                activity.speakerIcon.setImageResource(activity.micEnabled ? R.drawable.ic_microphone_on : R.drawable.ic_microphone_off);
                break;
            default:
                activity.webcamEnabled = !activity.webcamEnabled;
                // Media is released only when the webcam has just been turned off, and before
                // initVideoStream runs.
                if (!activity.webcamEnabled) {
                    activity.releaseMedia();
                }
                // Runs after the flip in both directions, whether the webcam was just turned on or
                // off.
                activity.initVideoStream();
                activity.cameraOffIcon.setImageResource(activity.webcamEnabled ? R.drawable.ic_video_on : R.drawable.ic_video_off);
                break;
        }
    }
}
