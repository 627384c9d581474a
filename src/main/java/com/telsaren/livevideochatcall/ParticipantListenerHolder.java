package com.telsaren.livevideochatcall;

import java.util.ArrayList;

/**
 * Ties one grid page fragment to ParticipantRegistry.listeners. ParticipantCallback hands it the
 * page groups rebuilt around a participant (onNotice); a null list means the pages stay as they
 * are and only the highlighted participant changes.
 */
public final class ParticipantListenerHolder {
    public final ParticipantGridFragment fragment;

    public ParticipantListenerHolder(ParticipantGridFragment fragment) {
        this.fragment = fragment;
    }

    public void onJoinUserChanged(ArrayList pages, Participant participant) {
        if (pages != null) {
            ParticipantGridFragment.setPageGroups(fragment, pages, participant);
        } else if (fragment.getCurrentPageGroup() != null) {
            fragment.updateParticipants(participant);
        }
    }
}
