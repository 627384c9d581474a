/*
 * Delivers one participant change to each MeetingEventAdapter that the owner's MeetingSession
 * executor collection yields, wrapped as a Runnable so it can run later or on another thread. A
 * caseIndex of 0 reports the participant as added; every other value reports it as removed.
 */
package com.telsaren.livevideochatcall;

import java.util.Iterator;

public final class EventDispatcher implements Runnable {
   public final MeetingEventHandler owner;
   public final int caseIndex;
   public final Participant event;

   public EventDispatcher(MeetingEventHandler owner, Participant event, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
      this.event = event;
   }

   @Override
   public void run() {
      switch (caseIndex) {
      case 0:
         for (Iterator<MeetingEventAdapter> iterator = ((MeetingSession) owner.state).executor.iterator(); iterator.hasNext();) {
            iterator.next().onParticipantAdded(event);
         }
         break;
      default:
         for (Iterator<MeetingEventAdapter> iterator = ((MeetingSession) owner.state).executor.iterator(); iterator.hasNext();) {
            iterator.next().onParticipantRemoved(event);
         }
      }
   }
}
