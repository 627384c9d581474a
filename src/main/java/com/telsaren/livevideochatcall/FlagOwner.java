package com.telsaren.livevideochatcall;

/**
 * Holds the Flags FlagHolder.isFlagSet tests.
 */
public class FlagOwner {
    public Object source;
}
