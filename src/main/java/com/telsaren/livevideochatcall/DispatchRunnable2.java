/*
 * Delivers one event, tagged with a category string, to every MeetingEventAdapter registered on
 * the engine's MeetingSession. The integer field chooses whether each adapter receives the event
 * as a result or as a log entry.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;

public final class DispatchRunnable2 implements Runnable {
    public final String category;
    public final EventHandle data;
    public final MeetingEventHandler engine;
    /**
     * Despite its name, this only picks the branch in run: 0 sends onResult, and any other value
     * sends onLog.
     */
    public final int maxTraffic;

    public DispatchRunnable2(MeetingEventHandler meetingEventHandler, String str, EventHandle eventHandle, int i2) {
        this.maxTraffic = i2;
        this.engine = meetingEventHandler;
        this.category = str;
        this.data = eventHandle;
    }

    @Override
    public final void run() {
        switch (this.maxTraffic) {
            case 0:
                // The adapter list is read when run executes, not at construction, so adapters
                // added between scheduling and running are included.
                for (MeetingEventAdapter adapter : (ArrayList<MeetingEventAdapter>) ((MeetingSession) this.engine.state).executor) {
                    adapter.onResult(this.category, new CallableAdapter(this.data));
                }
                return;
            default:
                for (MeetingEventAdapter adapter : (ArrayList<MeetingEventAdapter>) ((MeetingSession) this.engine.state).executor) {
                    adapter.onLog(this.category, new InsetsViewHelper(this.data, 16));
                }
                return;
        }
    }
}
