package com.telsaren.livevideochatcall;

import androidx.recyclerview.widget.RecyclerView;

// Switches the mic and camera icons of a participant row when one of its streams changes state
public final class MediaStateListener extends EventHandler {
  /**
   * 0 is a group-call row, any other value a one-to-one row (both ParticipantViewHolder). The
   * holder must be a ParticipantViewHolder, or the casts below throw ClassCastException.
   */
  public final int type;
  public final RecyclerView.ViewHolder holder;

  public MediaStateListener(RecyclerView.ViewHolder holder, int type) {
    super();
    this.type = type;
    this.holder = holder;
  }

  /**
   * A stream went away: this sets the off icons, while onEvent sets the on icons. A stream type
   * matching neither "video" nor "audio" leaves both icons unchanged.
   */
  @Override
  public final void handle(MediaStreamInfo stream) {
    switch (this.type) {
      case 0:
        String streamType = stream.streamType;
        boolean z =
            NullChecks.areEqual(streamType, "video");
        ParticipantViewHolder participantViewHolder =
            (ParticipantViewHolder) this.holder;
        if (z) {
          participantViewHolder.cameraIcon.setImageResource(R.drawable.ic_webcam_off_style);
        }
        if (NullChecks.areEqual(streamType, "audio")) {
          participantViewHolder.micIcon.setImageResource(R.drawable.ic_mic_off_style);
        }
        break;
      default:
        String streamType2 =
            stream.streamType;
        boolean z2 =
            NullChecks.areEqual(streamType2, "video");
        ParticipantViewHolder oneToOneParticipantViewHolder =
            (ParticipantViewHolder) this.holder;
        if (z2) {
          oneToOneParticipantViewHolder.cameraIcon.setImageResource(
              R.drawable.ic_webcam_off_style);
        }
        if (NullChecks.areEqual(streamType2, "audio")) {
          oneToOneParticipantViewHolder.micIcon.setImageResource(
              R.drawable.ic_mic_off_style);
        }
        break;
    }
  }

  /**
   * Runs the same stream type checks as handle, but sets the on icons.
   */
  @Override
  public final void onEvent(MediaStreamInfo stream) {
    switch (this.type) {
      case 0:
        String streamType = stream.streamType;
        boolean z =
            NullChecks.areEqual(streamType, "video");
        ParticipantViewHolder participantViewHolder =
            (ParticipantViewHolder) this.holder;
        if (z) {
          participantViewHolder.cameraIcon.setImageResource(R.drawable.ic_webcam_on_style);
        }
        if (NullChecks.areEqual(streamType, "audio")) {
          participantViewHolder.micIcon.setImageResource(R.drawable.ic_mic_on_style);
        }
        break;
      default:
        String streamType2 =
            stream.streamType;
        boolean z2 =
            NullChecks.areEqual(streamType2, "video");
        ParticipantViewHolder oneToOneParticipantViewHolder =
            (ParticipantViewHolder) this.holder;
        if (z2) {
          oneToOneParticipantViewHolder.cameraIcon.setImageResource(
              R.drawable.ic_webcam_on_style);
        }
        if (NullChecks.areEqual(streamType2, "audio")) {
          oneToOneParticipantViewHolder.micIcon.setImageResource(
              R.drawable.ic_mic_on_style);
        }
        break;
    }
  }
}
