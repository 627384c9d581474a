package com.telsaren.livevideochatcall;

/** A producer of the room state: id, kind, paused and its score. */
public final class ProducerInfo {
    public final String id;
    public final String kind;
    public boolean paused;

    public ProducerInfo(String id, String kind) {
        this.id = id;
        this.kind = kind;
    }
}
