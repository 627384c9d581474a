/*
 * Toggles the local microphone or camera from a participant row's icons, but only while the
 * network is connected; with no connection a click changes nothing. The on/off state lives in the
 * static OnetoOneActivity.micEnabled and webcamEnabled flags, which each click reads, acts on and
 * then inverts. The shared speakerIcon and cameraOffIcon images are updated along with the row's
 * own icons so both show the same state. A failure while building a new track returns before the
 * flag is inverted, leaving state and icons as they were.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

/**
 * Each instance is bound to one row and one action; holder supplies the context and meeting,
 * viewHolder the icons to switch.
 */
public final class ControlClickListener implements View.OnClickListener {
    /**
     * 0 selects the microphone toggle; every other value selects the camera toggle.
     */
    public final int actionType;
    public final ParticipantAdapter holder;
    public final ParticipantViewHolder viewHolder;

    public ControlClickListener(ParticipantAdapter holder, ParticipantViewHolder viewHolder, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                ParticipantAdapter adapter = holder;
                if (ActivityHolder.isNetworkConnected(adapter.context)) {
                    boolean micEnabled = OnetoOneActivity.micEnabled;
                    MeetingSession meeting = adapter.meeting;
                    ParticipantViewHolder vh = viewHolder;
                    Context context = adapter.context;
                    // The flag is read before any change: true means the mic is on, so this branch
                    // turns it off, while false builds a new mic track.
                    if (micEnabled) {
                        // getClass() throws NullPointerException when adapter.meeting is null,
                        // stopping the toggle before any track or icon changes.
                        meeting.getClass();
                        ListenerRegistry listener = ListenerRegistry.instance;
                        listener.setMicTrack(null);
                        ImageView speakerIcon = OnetoOneActivity.speakerIcon;
                        // The activity's icon may not exist, so it is updated only when set; the
                        // row icon is always updated.
                        if (speakerIcon != null) {
                            speakerIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_microphone_off));
                        }
                        vh.micIcon.setImageResource(R.drawable.ic_mic_off_style);
                    } else {
                        try {
                            // Building the track can throw; the catch then returns before
                            // micEnabled is inverted, so the flag keeps matching the unchanged
                            // icons.
                            CustomMediaTrack mediaInfo = MeetingFactory.createMediaInfo(context);
                            meeting.getClass();
                            ListenerRegistry listener = ListenerRegistry.instance;
                            listener.setMicTrack(mediaInfo, null);
                            ImageView speakerIcon = OnetoOneActivity.speakerIcon;
                            if (speakerIcon != null) {
                                speakerIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_microphone_on));
                            }
                            vh.micIcon.setImageResource(R.drawable.ic_mic_on_style);
                        } catch (Exception exc) {
                            exc.getMessage();
                            return;
                        }
                    }
                    // Inverting only after a branch completes keeps flag and icons in step: on
                    // becomes false, off becomes true.
                    OnetoOneActivity.micEnabled ^= true;
                    return;
                }
                return;
            default:
                ParticipantAdapter adapter2 = this.holder;
                if (ActivityHolder.isNetworkConnected(adapter2.context)) {
                    boolean webcamEnabled = OnetoOneActivity.webcamEnabled;
                    MeetingSession meeting = adapter2.meeting;
                    ParticipantViewHolder vh = viewHolder;
                    Context context = adapter2.context;
                    // Same pattern as the microphone case: true means the camera is on and is shut
                    // off here; otherwise a new camera track is built and published.
                    if (webcamEnabled) {
                        meeting.getClass();
                        MeetingSession.resetRoom();
                        ImageView cameraOffIcon = OnetoOneActivity.cameraOffIcon;
                        if (cameraOffIcon != null) {
                            cameraOffIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_off));
                        }
                        vh.cameraIcon.setImageResource(R.drawable.ic_webcam_off_style);
                    } else {
                        try {
                            // Capture settings are passed as literals plus
                            // MeetingFactory.defaultConfig; any exception here skips the flag
                            // inversion below.
                            CustomMediaTrack mediaInfo2 = MeetingFactory.createMediaInfo("h720p_w960p", 2, context, MeetingFactory.defaultConfig);
                            meeting.getClass();
                            MeetingSession.publishTrack(mediaInfo2);
                            ImageView cameraOffIcon = OnetoOneActivity.cameraOffIcon;
                            if (cameraOffIcon != null) {
                                cameraOffIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_video_on));
                            }
                            vh.cameraIcon.setImageResource(R.drawable.ic_webcam_on_style);
                        } catch (Exception exc2) {
                            exc2.getMessage();
                            return;
                        }
                    }
                    OnetoOneActivity.webcamEnabled ^= true;
                    return;
                }
                return;
        }
    }
}
