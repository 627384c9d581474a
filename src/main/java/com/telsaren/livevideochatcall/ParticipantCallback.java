/*
 * A single meeting-event adapter serves several targets, and callbackType, fixed at construction,
 * chooses both the target's type and what each event does to it. Type 0 drives a
 * ParticipantRegistry. Its join, leave and start events rebuild the page groups and push them to
 * every registered grid fragment. An id update switches its page size between 2 and 4. A notice
 * rebuilds its pages so the named participant shares the first page with the session's
 * pendingQueue participant. Types 1 and 2 keep a ParticipantAdapter's list in step, type 3 only
 * resizes a ParticipantPagerAdapter's pages, and events with no case for the type are ignored.
 */
package com.telsaren.livevideochatcall;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ParticipantCallback extends MeetingEventAdapter {
    /**
     * 0 means ParticipantRegistry, 1 and 2 mean ParticipantAdapter, 3 means
     * ParticipantPagerAdapter; each handler casts target to the type its case expects.
     */
    public final int callbackType;
    public final Object target;

    public ParticipantCallback(Object obj, int i) {
        this.callbackType = i;
        this.target = obj;
    }

    @Override // com.telsaren.livevideochatcall.MeetingEventAdapter
    public final void onParticipantAdded(Participant participant) {
        switch (this.callbackType) {
            case 0:
                ParticipantRegistry participantRegistry = (ParticipantRegistry) this.target;
                int size = participantRegistry.listeners.size();
                // partition() is called again for each listener rather than once before the loop.
                for (int i = 0; i < size; i++) {
                    ParticipantListenerHolder participantListenerHolder = (ParticipantListenerHolder) participantRegistry.listeners.get(i);
                    ArrayList pageGroups = participantRegistry.partition();
                    ParticipantGridFragment participantGridFragment = participantListenerHolder.fragment;
                    ParticipantGridFragment.setPageGroups(participantGridFragment, pageGroups, null);
                }
                return;
            case 1:
                ParticipantAdapter adapter = (ParticipantAdapter) this.target;
                ArrayList arrayList = adapter.items;
                // The item is appended at the end and only that position is announced; for
                // example, a third participant is inserted at index 2.
                arrayList.add(participant);
                adapter.notifyItemInserted(arrayList.size() - 1);
                return;
            case 2:
                // Behaves the same as type 1.
                ParticipantAdapter participantAdapter = (ParticipantAdapter) this.target;
                ArrayList arrayList2 = participantAdapter.items;
                arrayList2.add(participant);
                participantAdapter.notifyItemInserted(arrayList2.size() - 1);
                return;
            default:
                return;
        }
    }

    @Override // com.telsaren.livevideochatcall.MeetingEventAdapter
    public final void onParticipantRemoved(Participant participant) {
        int i = 0;
        switch (this.callbackType) {
            case 0:
                ParticipantRegistry participantRegistry = (ParticipantRegistry) this.target;
                int size = participantRegistry.listeners.size();
                while (i < size) {
                    ParticipantListenerHolder participantListenerHolder = (ParticipantListenerHolder) participantRegistry.listeners.get(i);
                    ArrayList pageGroups = participantRegistry.partition();
                    ParticipantGridFragment participantGridFragment = participantListenerHolder.fragment;
                    ParticipantGridFragment.setPageGroups(participantGridFragment, pageGroups, null);
                    i++;
                }
                return;
            case 1:
                ParticipantAdapter adapter = (ParticipantAdapter) this.target;
                int size2 = adapter.items.size();
                // The position is searched by id before removal because the notification needs the
                // index the item had; for example, removing id "b" from [a, b, c] announces
                // position 1, and -1 means no id matched and nothing is announced.
                int i2 = -1;
                ArrayList arrayList;
                while (true) {
                    arrayList = adapter.items;
                    if (i >= size2) {
                        break;
                    }
                    if (NullChecks.equal(((Participant) arrayList.get(i)).getId(), participant.getId())) {
                        i2 = i;
                        break;
                    }
                    i++;
                }
                // remove(Object) takes out the first element equal to the given participant.
                arrayList.remove(participant);
                if (i2 >= 0) {
                    adapter.notifyItemRemoved(i2);
                    return;
                }
                return;
            case 2:
                ParticipantAdapter participantAdapter = (ParticipantAdapter) this.target;
                int size3 = participantAdapter.items.size();
                int i3 = -1;
                ArrayList arrayList2;
                while (true) {
                    arrayList2 = participantAdapter.items;
                    if (i >= size3) {
                        break;
                    }
                    if (NullChecks.equal(((Participant) arrayList2.get(i)).getId(), participant.getId())) {
                        i3 = i;
                        break;
                    }
                    i++;
                }
                arrayList2.remove(participant);
                if (i3 >= 0) {
                    participantAdapter.notifyItemRemoved(i3);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // com.telsaren.livevideochatcall.MeetingEventAdapter
    public final void onIdUpdated(String str) {
        switch (this.callbackType) {
            case 0:
                // A non-empty id selects 2 participants per page and sets dirty; an empty or null
                // id selects 4 and clears it.
                boolean isEmpty = TextUtils.isEmpty(str);
                ParticipantRegistry participantRegistry = (ParticipantRegistry) this.target;
                if (!isEmpty) {
                    participantRegistry.chunkSize = 2;
                    participantRegistry.dirty = true;
                } else {
                    participantRegistry.chunkSize = 4;
                    participantRegistry.dirty = false;
                }
                int size = participantRegistry.listeners.size();
                // Each listener receives the regrouped pages first, and then its fragment
                // refreshes its participants and switches grid layout using the dirty flag just
                // set.
                for (int i = 0; i < size; i++) {
                    ParticipantListenerHolder participantListenerHolder = (ParticipantListenerHolder) participantRegistry.listeners.get(i);
                    ArrayList pageGroups = participantRegistry.partition();
                    ParticipantGridFragment participantGridFragment = participantListenerHolder.fragment;
                    ParticipantGridFragment.setPageGroups(participantGridFragment, pageGroups, null);
                    ParticipantListenerHolder participantListenerHolder2 = (ParticipantListenerHolder) participantRegistry.listeners.get(i);
                    boolean z = participantRegistry.dirty;
                    ParticipantGridFragment participantGridFragment2 = participantListenerHolder2.fragment;
                    participantGridFragment2.updateParticipants(null);
                    participantGridFragment2.updateGridLayout(z);
                }
                return;
            case 3:
                // Uses the same rule as type 0, 2 per page for a non-empty id and 4 otherwise;
                // notifyDataSetChanged makes the pager read its pages again.
                int pageSize = !TextUtils.isEmpty(str) ? 2 : 4;
                ParticipantPagerAdapter participantPagerAdapter = (ParticipantPagerAdapter) this.target;
                participantPagerAdapter.pageSize = pageSize;
                participantPagerAdapter.notifyDataSetChanged();
                return;
            default:
                return;
        }
    }

    @Override // com.telsaren.livevideochatcall.MeetingEventAdapter
    public final void onNotice(String str) {
        switch (this.callbackType) {
            case 0:
                NullChecks.requireNonNull(str, "participantId");
                // The strings "null" and "" mean no participant: the pages stay as they are, z
                // stays false, and listeners receive a null participant with no page list.
                boolean z2 = "null".equals(str) || "".equals(str);
                ParticipantRegistry participantRegistry = (ParticipantRegistry) this.target;
                boolean z = false;
                Participant participant = null;
                if (!z2) {
                    // The session's pendingQueue participant is matched first; otherwise the id is
                    // looked up in the participants map, which can give null.
                    if (NullChecks.equal(((Participant) participantRegistry.source.pendingQueue).getId(), str)) {
                        participant = (Participant) participantRegistry.source.pendingQueue;
                    } else {
                        participant = (Participant) ((HashMap) participantRegistry.source.participants).get(str);
                    }
                    List pageParticipants;
                    // With no saved pages, the first page comes from partition(); otherwise items
                    // is first resynced to partitions and its first page is used.
                    if (participantRegistry.items == null) {
                        pageParticipants = (List) participantRegistry.partition().get(0);
                    } else {
                        if (!participantRegistry.items.equals(participantRegistry.partitions)) {
                            participantRegistry.items = participantRegistry.partitions;
                        }
                        List items = participantRegistry.items;
                        NullChecks.checkNotNull(items);
                        pageParticipants = (List) items.get(0);
                    }
                    NullChecks.checkNotNull(pageParticipants);
                    // The pages are rebuilt only if the participant is not on the first page yet.
                    z = true;
                    int size = pageParticipants.size();
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            break;
                        }
                        Participant participant2 = (Participant) pageParticipants.get(i);
                        NullChecks.checkNotNull(participant2);
                        if (NullChecks.equal(participant2.getId(), str)) {
                            z = false;
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (z) {
                        // In the new layout, the first page holds the pendingQueue participant
                        // plus the noticed participant when it is a different one.
                        ArrayList arrayList = new ArrayList();
                        MeetingSession meetingSession = participantRegistry.source;
                        Iterator it = ((HashMap) meetingSession.participants).values().iterator();
                        if (arrayList.size() == 0) {
                            ArrayList arrayList2 = new ArrayList();
                            Participant participant3 = (Participant) meetingSession.pendingQueue;
                            arrayList2.add(participant3);
                            if (participant != null && !NullChecks.equal(participant3.getId(), participant.getId())) {
                                arrayList2.add(participant);
                            }
                            arrayList.add(arrayList2);
                        }
                        int size2 = ((HashMap) meetingSession.participants).size();
                        // Map entries are taken in iteration order, skipping the noticed
                        // participant, and a new page opens when the last one reaches chunkSize;
                        // for example, chunkSize 2, pendingQueue P, noticed N and entries A, N, B
                        // give pages [P, N] and [A, B].
                        for (int i2 = 0; i2 < size2; i2++) {
                            List list = (List) arrayList.get(arrayList.size() - 1);
                            NullChecks.checkNotNull(list);
                            if (list.size() == participantRegistry.chunkSize) {
                                ArrayList arrayList3 = new ArrayList();
                                Participant participant4 = (Participant) it.next();
                                if (participant == null || !NullChecks.equal(participant4.getId(), participant.getId())) {
                                    arrayList3.add(participant4);
                                }
                                arrayList.add(arrayList3);
                            } else {
                                Participant participant5 = (Participant) it.next();
                                if (participant == null || !NullChecks.equal(participant5.getId(), participant.getId())) {
                                    list.add(participant5);
                                }
                            }
                        }
                        // The new pages are stored in both items and partitions, so the next
                        // notice's resync check finds them equal.
                        participantRegistry.items = arrayList;
                        participantRegistry.partitions = arrayList;
                    }
                }
                int size3 = participantRegistry.listeners.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    // Listeners get the page list only when pages were rebuilt; otherwise they
                    // receive null pages with the participant.
                    if (z) {
                        ((ParticipantListenerHolder) participantRegistry.listeners.get(i3)).onJoinUserChanged((ArrayList) participantRegistry.items, participant);
                    } else {
                        ((ParticipantListenerHolder) participantRegistry.listeners.get(i3)).onJoinUserChanged(null, participant);
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // com.telsaren.livevideochatcall.MeetingEventAdapter
    public final void onStart() {
        switch (this.callbackType) {
            case 0:
                // Start triggers the same regroup-and-push that runs when a participant joins or
                // leaves.
                ParticipantRegistry participantRegistry = (ParticipantRegistry) this.target;
                int size = participantRegistry.listeners.size();
                for (int i = 0; i < size; i++) {
                    ParticipantListenerHolder participantListenerHolder = (ParticipantListenerHolder) participantRegistry.listeners.get(i);
                    ArrayList pageGroups = participantRegistry.partition();
                    ParticipantGridFragment participantGridFragment = participantListenerHolder.fragment;
                    ParticipantGridFragment.setPageGroups(participantGridFragment, pageGroups, null);
                }
                return;
            default:
                return;
        }
    }
}
