/*
 * Click handler for a participant row that turns the local microphone or webcam on or off. Both
 * states live in static flags on AllCallActivity, so every listener reads and flips the same
 * shared value. Each click reads the flag, runs the matching branch, updates the activity-wide
 * icon when it is set and then the row icon, and finally inverts the flag. Without a network
 * connection the click does nothing.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;

public final class MediaToggleListener implements View.OnClickListener {
    public final int mode;
    public final ParticipantViewHolder controls;
    public final ParticipantAdapter holder;

    // Mode 0 toggles the microphone, any other mode the webcam; the icons follow the new state.
    public MediaToggleListener(ParticipantAdapter adapter, ParticipantViewHolder viewHolder, int mode) {
        this.mode = mode;
        this.holder = adapter;
        this.controls = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ParticipantAdapter a = this.holder;
                // Offline clicks return here, leaving the flag and every icon as they were.
                if (ActivityHolder.isNetworkConnected(a.context)) {
                    ParticipantViewHolder p = this.controls;
                    Context ctx = a.context;
                    boolean mic = AllCallActivity.micEnabled;
                    MeetingSession meeting = a.meeting;
                    // Example: micEnabled true means the mic is live, so this branch mutes it,
                    // shows the off icons, and the flag is then set to false.
                    if (mic) {
                        // getClass() only forces a null check on this field; the call below goes
                        // through ListenerRegistry.instance instead.
                        meeting.getClass();
                        ListenerRegistry.instance.muteMic(null);
                        // The activity-level icon is a static view that may not be set, so it is
                        // checked for null; the row icon is updated in either case.
                        ImageView speakerIcon = AllCallActivity.speakerIcon;
                        if (speakerIcon != null) {
                            speakerIcon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_microphone_off));
                        }
                        p.micIcon.setImageResource(R.drawable.ic_mic_off_style);
                    } else {
                        try {
                            // If building the track or starting to publish throws, the method
                            // returns before the flag is flipped, so the shared state still reads
                            // off.
                            CustomMediaTrack mediaInfo = MeetingFactory.createMediaInfo(ctx);
                            meeting.getClass();
                            ListenerRegistry.instance.startPublishing(mediaInfo, null);
                            ImageView speakerIcon = AllCallActivity.speakerIcon;
                            if (speakerIcon != null) {
                                speakerIcon.setImageDrawable(ctx.getResources().getDrawable(R.drawable.ic_microphone_on));
                            }
                            p.micIcon.setImageResource(R.drawable.ic_mic_on_style);
                        } catch (Exception e) {
                            e.getMessage();
                            return;
                        }
                    }
                    // The flag is inverted only after a branch completes, which keeps it in step
                    // with the icons just set.
                    AllCallActivity.micEnabled = !mic;
                    return;
                }
                return;
            default:
                ParticipantAdapter a2 = this.holder;
                if (ActivityHolder.isNetworkConnected(a2.context)) {
                    ParticipantViewHolder p2 = this.controls;
                    Context ctx2 = a2.context;
                    boolean webcam = AllCallActivity.webcamEnabled;
                    MeetingSession meeting2 = a2.meeting;
                    // The webcam follows the same pattern: true means the camera is on, so this
                    // branch turns it off through the static MeetingSession.resetRoom call.
                    if (webcam) {
                        meeting2.getClass();
                        MeetingSession.resetRoom();
                        ImageView cameraOffIcon = AllCallActivity.cameraOffIcon;
                        if (cameraOffIcon != null) {
                            cameraOffIcon.setImageDrawable(ctx2.getResources().getDrawable(R.drawable.ic_video_off));
                        }
                        p2.cameraIcon.setImageResource(R.drawable.ic_webcam_off_style);
                    } else {
                        try {
                            // The video track is built from the preset string, the value 2 and the
                            // shared default config; any failure here or in publishTrack returns
                            // before webcamEnabled changes.
                            CustomMediaTrack videoInfo = MeetingFactory.createMediaInfo("h720p_w960p", 2, ctx2, MeetingFactory.defaultConfig);
                            meeting2.getClass();
                            MeetingSession.publishTrack(videoInfo);
                            ImageView cameraOffIcon2 = AllCallActivity.cameraOffIcon;
                            if (cameraOffIcon2 != null) {
                                cameraOffIcon2.setImageDrawable(ctx2.getResources().getDrawable(R.drawable.ic_video_on));
                            }
                            p2.cameraIcon.setImageResource(R.drawable.ic_webcam_on_style);
                        } catch (Exception e2) {
                            e2.getMessage();
                            return;
                        }
                    }
                    // As in the microphone branch, the flag is inverted only on success.
                    AllCallActivity.webcamEnabled = !webcam;
                    return;
                }
                return;
        }
    }
}
