/*
 * Turns a numeric selector into a broadcast over the listeners in the owner's MeetingSession
 * executor collection, wrapped as a Runnable so it can run later or on another thread. The session
 * is looked up when run is called, not at construction, so listeners added before that point are
 * included. Selectors 2 and 22 send a start, 17 sends a stop, and 12, 18, 23, 24 and any unlisted
 * value send the presenter id.
 */
package com.telsaren.livevideochatcall;

import java.util.Iterator;

public final class ListenerDispatcher implements Runnable {
   public final MeetingEventHandler owner;
   /**
    * Fixed at construction, so calling run again on the same instance repeats the same broadcast.
    */
   public final int caseIndex;

   public ListenerDispatcher(MeetingEventHandler owner, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   /**
    * The event argument is not stored; the result behaves exactly like an instance built from
    * owner and caseIndex alone.
    */
   public ListenerDispatcher(MeetingEventHandler owner, Object event, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   /**
    * Neither string argument is kept, so the broadcast depends only on owner, caseIndex and the
    * session state when run is called.
    */
   public ListenerDispatcher(MeetingEventHandler owner, String event, String stateName, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
   }
 
   // Cases without a listener callback only walk the listener list.
   @Override
   public void run() {
      // Each branch casts owner.state to MeetingSession, so a state of any other type throws
      // ClassCastException as soon as run starts, before any listener is reached.
      Iterator<MeetingEventAdapter> listener;
      switch (caseIndex) {
      case 0:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 1:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 2:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 // Start notification; case 22 makes the same call.
        	 listener.next().onStart();
         }
         break;
      case 3:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 4:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 5:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 6:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 7:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 8:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 9:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 10:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 11:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 12:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 // presenterId is read again from the session for each listener and cast to String, so
        	 // a null id is passed on as null and a non-String value throws ClassCastException at
        	 // the first listener.
        	 listener.next().onIdUpdated((String) ((MeetingSession) this.owner.state).presenterId);
         }
         break;
      case 13:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 14:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 15:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 16:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 17:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 // The only branch that calls onStop.
        	 listener.next().onStop();
         }
         break;
      // Cases 18, 23, 24 and the default branch repeat case 12: each listener receives the
      // session's current presenter id.
      case 18:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next().onIdUpdated((String) ((MeetingSession) this.owner.state).presenterId);
         }
         break;
      case 19:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 20:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 21:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      case 22:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 // Same start broadcast as case 2.
        	 listener.next().onStart();
         }
         break;
      case 23:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next().onIdUpdated((String) ((MeetingSession) this.owner.state).presenterId);
         }
         break;
      case 24:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next().onIdUpdated((String) ((MeetingSession) this.owner.state).presenterId);
         }
         break;
      case 25:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next();
         }
         break;
      // Catches every selector not listed above, for example 26 or -5, and treats it as a
      // presenter id update.
      default:
         for (listener = ((MeetingSession) this.owner.state).executor.iterator(); listener.hasNext(); ) {
        	 listener.next().onIdUpdated((String) ((MeetingSession) this.owner.state).presenterId);
         }
         break;
      }
   }
}
