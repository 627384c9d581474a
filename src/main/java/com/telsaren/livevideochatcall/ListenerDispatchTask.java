package com.telsaren.livevideochatcall;

import java.util.Iterator;

public final class ListenerDispatchTask implements Runnable {
    public final Participant holder;
    public final int kind;

    /**
     * The MediaStreamInfo argument is not stored; only the holder and kind are kept.
     */
    public ListenerDispatchTask(Participant listenerHolder, MediaStreamInfo mediaStreamInfo, int i) {
        this.kind = i;
        this.holder = listenerHolder;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind run the same code. An empty listener list returns without
        // doing anything.
        switch (this.kind) {
            case 0: {
                Iterator it = this.holder.listeners.iterator();
                if (it.hasNext()) {
                    CastHelper.castListener(it.next());
                    throw null;
                }
                return;
            }
            default: {
                Iterator it2 = this.holder.listeners.iterator();
                if (it2.hasNext()) {
                    CastHelper.castListener(it2.next());
                    throw null;
                }
                return;
            }
        }
    }
}
