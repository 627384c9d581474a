// Stand-in for Google's datatransport runtime WorkInitializer (analytics upload scheduling; not served here, and the
// app's code calls it by its R8 member names): plain, there are no stored transport contexts and no scheduler, so
// scheduling the pending uploads does nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class WorkInitializer {

    /** Schedules the upload of every stored transport context (ensureContextsScheduled's task): none here. */
    public static void OooO0O0(WorkInitializer initializer) {
        OooO00o(initializer);
    }

    /** The critical section that schedules each stored context: there are none. */
    public static Object OooO00o(WorkInitializer initializer) {
        return null;
    }
}
