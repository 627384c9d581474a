/*
 * Passes one text message to each MeetingEventAdapter in the owner session's executor collection,
 * reading the collection at the moment run is called. A caseIndex of 0 delivers the text through
 * onNotice; every other value delivers it through onWarning.
 */
package com.telsaren.livevideochatcall;

import java.util.Iterator;

public final class StringDispatcher implements Runnable {
   public final MeetingEventHandler owner;
   public final int caseIndex;
   public final String text;

   public StringDispatcher(MeetingEventHandler owner, String text, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
      this.text = text;
   }

   @Override
   public void run() {
      switch (caseIndex) {
      case 0:
         for (Iterator<MeetingEventAdapter> iterator = ((MeetingSession) owner.state).executor.iterator(); iterator
               .hasNext();) {
            (iterator.next()).onNotice(text);
         }
         break;
      // Any non-zero selector lands here, for example 1 or -1.
      default:
         for (Iterator<MeetingEventAdapter> iterator = ((MeetingSession) owner.state).executor.iterator(); iterator
               .hasNext();) {
            iterator.next().onWarning(text);
         }
      }
   }
}
