package com.telsaren.livevideochatcall;

/**
 * Adds nothing to MediaDevice; it passes the name and value straight through.
 */
public final class NamedEntry extends MediaDevice {

    public NamedEntry(String name, int value) {
        super(name, value);
    }

}
