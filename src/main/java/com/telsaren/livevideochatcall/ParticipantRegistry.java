package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class ParticipantRegistry {
    // a presenter is on: pages of 2 (see ParticipantCallback.onIdUpdated)
    public boolean dirty;

    public static ParticipantRegistry instance;
    public static final ProgressDialogHolder INSTANCE = new ProgressDialogHolder(27);

    public int chunkSize;
    // the pages last rebuilt around a participant (ParticipantCallback.onNotice)
    public List items;
    public List partitions;
    public List pages;
    public MeetingSession source;
    public ArrayList accumulator;
    // one ParticipantListenerHolder per grid page fragment
    public final ArrayList listeners = new ArrayList();

    public static ParticipantRegistry getOrCreateInstance(MeetingSession meeting) {
        return INSTANCE.getOrCreateInstance(meeting);
    }

    // Splits the local participant and all session participants into groups of chunkSize
    public final ArrayList<List<Participant>> partition(){
        ArrayList groupList = new ArrayList();

        MeetingSession sessionData = source;
        HashMap participantsMap = ((HashMap)sessionData.participants);
        // Remote participants come out in HashMap order, which is not insertion order.
        Iterator valuesIterator = (participantsMap).values().iterator();

        // groupList was just created, so this always runs and the local participant always opens
        // the first group.
        if(groupList.size() == 0){
            ArrayList initialGroup = new ArrayList();
            initialGroup.add(sessionData.pendingQueue);
            groupList.add(initialGroup);
        }

        // The loop runs once per map entry, so next() is called exactly once for each participant.
        int totalCount = ((HashMap)sessionData.participants).size();
        int i = 0;

        while(i < totalCount){
            List currentGroup = ((List)groupList.get(groupList.size()-1));
            NullChecks.checkNotNull(currentGroup);

            // Check if current group is full
            if(currentGroup.size() == this.chunkSize){
                // Create new group
                ArrayList newGroup = new ArrayList();
                newGroup.add(valuesIterator.next());
                groupList.add(newGroup);
            } else {
                // Add participant to current group
                currentGroup.add(valuesIterator.next());
            }

            i++;
        }

        // The result is kept in pages as well as returned.
        this.pages = groupList;
        return groupList;
    }
}
