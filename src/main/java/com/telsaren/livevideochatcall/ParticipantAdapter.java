/*
 * Fills item_participant_list_meet rows from items, which holds meeting.pendingQueue cast to
 * Participant, followed by the participants passed in. viewType 0 reads the mic and webcam flags
 * from AllCallActivity and uses MediaToggleListener; any other value reads them from
 * OnetoOneActivity and uses ControlClickListener. Each bind sets the name and initial and turns on
 * icons for present streams. It then moves this row's MediaStateListener onto the bound
 * participant so that later stream changes reach the row. A local participant gets toggle icons
 * and any other participant gets a menu button. The constructor also registers a
 * ParticipantCallback on the meeting.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

// viewType 0 lists the participants of AllCallActivity, any other value those of OnetoOneActivity
public final class ParticipantAdapter extends RecyclerView.Adapter {
  /**
   * Fixed at construction; onCreateViewHolder and onBindViewHolder branch on this field, not on
   * the viewType that RecyclerView passes in.
   */
  public final int viewType;
  public final Context context;
  /**
   * Position 0 holds meeting.pendingQueue, and the given participants follow in their list order.
   */
  public final ArrayList items;
  public final MeetingSession meeting;

  public ParticipantAdapter(
      ArrayList participants, MeetingSession meeting, Context context, int viewType) {
    this.viewType = viewType;
    // Only viewType 1 registers callback mode 2, and every other value, 0 included, registers mode
    // 1. A viewType of 2 would therefore register mode 1 yet bind rows in the OnetoOneActivity
    // style.
    switch (viewType) {
      case 1:
        this.meeting = meeting;
        this.context = context;
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        // The cast throws ClassCastException if pendingQueue holds anything other than a
        // Participant.
        arrayList.add((Participant) meeting.pendingQueue);
        arrayList.addAll(participants);
        meeting.addListener(new ParticipantCallback(this, 2));
        break;
      default:
        this.meeting = meeting;
        this.context = context;
        ArrayList arrayList2 = new ArrayList();
        this.items = arrayList2;
        arrayList2.add((Participant) meeting.pendingQueue);
        arrayList2.addAll(participants);
        meeting.addListener(new ParticipantCallback(this, 1));
        break;
    }
  }

  @Override
  public final int getItemCount() {
    // Both modes count the pendingQueue entry, so three participants passed in give four rows.
    switch (this.viewType) {
      case 0:
        return this.items.size();
      default:
        return this.items.size();
    }
  }

  private void removeRowListener(RecyclerView.ViewHolder holder) {
    // Every participant is scanned because a recycled holder may still be registered on the
    // participant it showed before; listeners of other holders and listeners of other kinds are
    // kept.
    for (Object item : this.items) {
      ((Participant) item).listeners.removeIf(
          listener -> listener instanceof MediaStateListener && ((MediaStateListener) listener).holder == holder);
    }
  }

  private static CharSequence initialOf(CharSequence name) {
    // An empty name gives an empty initial instead of reaching subSequence, which would throw.
    return name.length() > 0 ? name.subSequence(0, 1) : "";
  }

  @Override
  public final void onBindViewHolder(
      RecyclerView.ViewHolder holder, int position) {
    switch (this.viewType) {
      case 0:
        // position indexes items directly, so it must be below getItemCount.
        ParticipantViewHolder participantViewHolder = (ParticipantViewHolder) holder;
        ArrayList arrayList = this.items;
        Participant participant = (Participant) arrayList.get(position);
        if (((Participant) arrayList.get(position)).isLocal()) {
          // The local participant's row reads "You" instead of the display name.
          participantViewHolder.nameText.setText("You");
        } else {
          participantViewHolder.nameText.setText(
              ((Participant) arrayList.get(position)).getDisplayName());
        }
        // The first character becomes the initial; an empty name leaves the initial empty.
        participantViewHolder.infoText.setText(
            initialOf(((Participant) arrayList.get(position)).getDisplayName()));
        // This loop only switches icons on. Every stream is visited, so an audio stream listed
        // after a video stream still sets the mic icon.
        Iterator it = participant.getStreams().entrySet().iterator();
        while (true) {
          if (!it.hasNext()) {
            break;
          }
          MediaStreamInfo streamInfo = (MediaStreamInfo) ((Map.Entry) it.next()).getValue();
          if (NullChecks.areEqual(
              streamInfo.streamType, "video")) {
            participantViewHolder.cameraIcon.setImageResource(R.drawable.ic_webcam_on_style);
          } else if (NullChecks.areEqual(
              streamInfo.streamType, "audio")) {
            participantViewHolder.micIcon.setImageResource(R.drawable.ic_mic_on_style);
          }
        }
        // Keeps this row's icons in step with later stream changes, after the listener of this
        // row's previous binding is removed. Mode 0 makes MediaStateListener cast to
        // ParticipantViewHolder.
        removeRowListener(participantViewHolder);
        participant.addListener(
            new MediaStateListener(participantViewHolder, 0));
        // The next block hides the menu again for the local row.
        if (participant.isLocal()) {
          participantViewHolder.menuButton.setVisibility(View.GONE);
        }
        // On the local row, the icons follow the activity's static mic and webcam flags and
        // override what the stream loop set; remote rows hide both icons and show the menu
        // instead.
        if (participant.isLocal()) {
          participantViewHolder.menuButton.setVisibility(View.GONE);
          participantViewHolder.micIcon.setVisibility(View.VISIBLE);
          participantViewHolder.cameraIcon.setVisibility(View.VISIBLE);
          ImageView imageViewMicStatus2 = participantViewHolder.micIcon;
          if (AllCallActivity.micEnabled) {
            imageViewMicStatus2.setImageResource(R.drawable.ic_mic_on_style);
          } else {
            imageViewMicStatus2.setImageResource(R.drawable.ic_mic_off_style);
          }
          ImageView imageViewVideoStatus2 = participantViewHolder.cameraIcon;
          if (AllCallActivity.webcamEnabled) {
            imageViewVideoStatus2.setImageResource(R.drawable.ic_webcam_on_style);
          } else {
            imageViewVideoStatus2.setImageResource(R.drawable.ic_webcam_off_style);
          }
        } else {
          participantViewHolder.menuButton.setVisibility(View.VISIBLE);
          participantViewHolder.micIcon.setVisibility(View.GONE);
          participantViewHolder.cameraIcon.setVisibility(View.GONE);
        }
        // Only the local row gets toggle listeners: 0 goes to the mic icon and 1 to the camera
        // icon.
        if (participant.isLocal()) {
          participantViewHolder.micIcon
              .setOnClickListener(new MediaToggleListener(this, participantViewHolder, 0));
          participantViewHolder.cameraIcon
              .setOnClickListener(new MediaToggleListener(this, participantViewHolder, 1));
        }
        // Every row gets the menu listener, including the local row, whose menu button is hidden.
        participantViewHolder.menuButton.setOnClickListener(
            new PopupClickListener(this, participantViewHolder, participant, 0));
        break;
      default:
        // Same steps as case 0, but with the OnetoOneActivity flags
        // and ControlClickListener.
        ParticipantViewHolder participantViewHolder4 = (ParticipantViewHolder) holder;
        ArrayList arrayList2 = this.items;
        Participant participant2 = (Participant) arrayList2.get(position);
        if (((Participant) arrayList2.get(position)).isLocal()) {
          participantViewHolder4.nameText.setText("You");
        } else {
          participantViewHolder4.nameText.setText(
              ((Participant) arrayList2.get(position)).getDisplayName());
        }
        participantViewHolder4.infoText.setText(
            initialOf(((Participant) arrayList2.get(position)).getDisplayName()));
        Iterator it2 = participant2.getStreams().entrySet().iterator();
        while (true) {
          if (!it2.hasNext()) {
            break;
          }
          MediaStreamInfo streamInfo2 = (MediaStreamInfo) ((Map.Entry) it2.next()).getValue();
          if (NullChecks.areEqual(
              streamInfo2.streamType, "video")) {
            participantViewHolder4.cameraIcon.setImageResource(R.drawable.ic_webcam_on_style);
          }
          // Separate ifs give the same result as the else-if in case 0, since a streamType matches
          // at most one of the two strings.
          if (NullChecks.areEqual(
              streamInfo2.streamType, "audio")) {
            participantViewHolder4.micIcon.setImageResource(R.drawable.ic_mic_on_style);
          }
        }
        // Mode 1 sends MediaStateListener down its one-to-one branch, which also casts the holder
        // to ParticipantViewHolder.
        removeRowListener(participantViewHolder4);
        participant2.addListener(
            new MediaStateListener(participantViewHolder4, 1));
        boolean z = participant2.isLocal();
        ImageButton imageButton = participantViewHolder4.menuButton;
        if (z) {
          imageButton.setVisibility(View.GONE);
        }
        if (participant2.isLocal()) {
          imageButton.setVisibility(View.GONE);
          participantViewHolder4.micIcon.setVisibility(View.VISIBLE);
          participantViewHolder4.cameraIcon.setVisibility(View.VISIBLE);
          ImageView imageViewMicStatus3 = participantViewHolder4.micIcon;
          if (OnetoOneActivity.micEnabled) {
            imageViewMicStatus3.setImageResource(R.drawable.ic_mic_on_style);
          } else {
            imageViewMicStatus3.setImageResource(R.drawable.ic_mic_off_style);
          }
          ImageView imageViewVideoStatus3 = participantViewHolder4.cameraIcon;
          if (OnetoOneActivity.webcamEnabled) {
            imageViewVideoStatus3.setImageResource(R.drawable.ic_webcam_on_style);
          } else {
            imageViewVideoStatus3.setImageResource(R.drawable.ic_webcam_off_style);
          }
        } else {
          imageButton.setVisibility(View.VISIBLE);
          participantViewHolder4.micIcon.setVisibility(View.GONE);
          participantViewHolder4.cameraIcon.setVisibility(View.GONE);
        }
        if (participant2.isLocal()) {
          participantViewHolder4.micIcon
              .setOnClickListener(new ControlClickListener(this, participantViewHolder4, 0));
          participantViewHolder4.cameraIcon
              .setOnClickListener(new ControlClickListener(this, participantViewHolder4, 1));
        }
        // Menu mode 1 pairs with this adapter's OnetoOneActivity flavour.
        imageButton.setOnClickListener(
            new PopupClickListener(this, participantViewHolder4, participant2, 1));
        break;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Both modes inflate the same layout and look up the same view ids. The five holder fields are
    // set here after construction, and onBindViewHolder relies on all of them being set.
    switch (this.viewType) {
      case 0:
        View listView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_participant_list_meet, parent, false);
        ParticipantViewHolder participantViewHolder =
            new ParticipantViewHolder(listView);
        View viewFindViewById =
            listView.findViewById(R.id.participant_Name_meet);
        participantViewHolder.nameText = (TextView) viewFindViewById;
        View viewFindViewById2 = listView.findViewById(R.id.mic_status_meet);
        participantViewHolder.micIcon = (ImageView) viewFindViewById2;
        View viewFindViewById3 = listView.findViewById(R.id.cam_status_meet);
        participantViewHolder.cameraIcon = (ImageView) viewFindViewById3;
        View viewFindViewById4 =
            listView.findViewById(R.id.participantNameFirstLetter_meet);
        participantViewHolder.infoText = (TextView) viewFindViewById4;
        View viewFindViewById5 =
            listView.findViewById(R.id.btnParticipantMoreOptions_meet);
        participantViewHolder.menuButton = (ImageButton) viewFindViewById5;
        return participantViewHolder;
      default:
        View listView2 = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_participant_list_meet, parent, false);
        ParticipantViewHolder oneToOneParticipantViewHolder =
            new ParticipantViewHolder(listView2);
        View viewFindViewById6 =
            listView2.findViewById(R.id.participant_Name_meet);
        oneToOneParticipantViewHolder.nameText = (TextView) viewFindViewById6;
        View viewFindViewById7 = listView2.findViewById(R.id.mic_status_meet);
        oneToOneParticipantViewHolder.micIcon = (ImageView) viewFindViewById7;
        View viewFindViewById8 = listView2.findViewById(R.id.cam_status_meet);
        oneToOneParticipantViewHolder.cameraIcon = (ImageView) viewFindViewById8;
        View viewFindViewById9 =
            listView2.findViewById(R.id.participantNameFirstLetter_meet);
        oneToOneParticipantViewHolder.infoText = (TextView) viewFindViewById9;
        View viewFindViewById10 =
            listView2.findViewById(R.id.btnParticipantMoreOptions_meet);
        oneToOneParticipantViewHolder.menuButton = (ImageButton) viewFindViewById10;
        return oneToOneParticipantViewHolder;
    }
  }
}
