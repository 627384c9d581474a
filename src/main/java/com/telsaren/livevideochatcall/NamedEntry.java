package com.telsaren.livevideochatcall;

/**
 * A camera: its name (also its device id) and facing (1 front, 2 back).
 */
public final class NamedEntry extends MediaDevice {
    public final int facingId;

    public NamedEntry(String name, int value) {
        super(name, value);
        this.facingId = value;
    }

}
