/*
 * Participant posts this task when a stream changes, and it notifies each listener in the
 * participant's list at run time. Kind 0, from removeStream, calls handle; any other kind, such as
 * the 1 that addStream posts, calls onEvent. Each entry is cast straight to EventHandler, so a
 * listener of another type throws ClassCastException.
 */
package com.telsaren.livevideochatcall;

import java.util.Iterator;

public final class PeerEventNotifier implements Runnable {
    public final Participant participant;
    public final int kind;
    public final MediaStreamInfo stream;

    public PeerEventNotifier(Participant Participant, MediaStreamInfo mediaStreamInfo, int i) {
        this.kind = i;
        this.participant = Participant;
        this.stream = mediaStreamInfo;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Iterator it = this.participant.listeners.iterator();
                while (it.hasNext()) {
                    ((EventHandler) it.next()).handle(this.stream);
                }
                return;
            default:
                Iterator it2 = this.participant.listeners.iterator();
                while (it2.hasNext()) {
                    ((EventHandler) it2.next()).onEvent(this.stream);
                }
                return;
        }
    }
}
