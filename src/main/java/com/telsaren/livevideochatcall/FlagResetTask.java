/*
 * Runnable that clears one boolean on a MeetingEventListener: joinToastShown for kind 0,
 * leftToastShown for any other kind.
 */
package com.telsaren.livevideochatcall;

public final class FlagResetTask implements Runnable {
    public final int kind;
    public final MeetingEventListener owner;

    public FlagResetTask(MeetingEventListener meetingEventListener, int i) {
        this.kind = i;
        this.owner = meetingEventListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.joinToastShown = false;
                return;
            // Every kind but 0, not only 1, resets leftToastShown.
            default:
                this.owner.leftToastShown = false;
                return;
        }
    }
}
