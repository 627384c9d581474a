package com.telsaren.livevideochatcall;

/**
 * A bit set; FlagHolder.isFlagSet tests its lowest bit.
 */
public final class Flags {
    public int value;
}
