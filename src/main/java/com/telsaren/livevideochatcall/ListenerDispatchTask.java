/*
 * When run, walks the holder Participant's listener list and hands the stream to each listener,
 * converting every entry through CastHelper.castListener. The list is read when run is called, not
 * when the task is built, so listeners added or removed in between decide who is told.
 */
package com.telsaren.livevideochatcall;

import java.util.Iterator;

public final class ListenerDispatchTask implements Runnable {
    public final Participant holder;
    public final int kind;
    public final MediaStreamInfo stream;

    public ListenerDispatchTask(Participant listenerHolder, MediaStreamInfo mediaStreamInfo, int i) {
        this.kind = i;
        this.holder = listenerHolder;
        this.stream = mediaStreamInfo;
    }

    @Override
    public final void run() {
        // Kind 0 tells each listener of a removed stream (handle), every other kind of an added one
        // (onEvent).
        switch (this.kind) {
            case 0: {
                Iterator it = this.holder.listeners.iterator();
                while (it.hasNext()) {
                    CastHelper.castListener(it.next()).handle(this.stream);
                }
                return;
            }
            default: {
                Iterator it2 = this.holder.listeners.iterator();
                while (it2.hasNext()) {
                    CastHelper.castListener(it2.next()).onEvent(this.stream);
                }
                return;
            }
        }
    }
}
