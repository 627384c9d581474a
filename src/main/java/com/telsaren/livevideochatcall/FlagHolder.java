package com.telsaren.livevideochatcall;

public interface FlagHolder
{
    // Tests the lowest bit of the owner's flags.
    default boolean isFlagSet()
    {
        // Throws ClassCastException unless this is a FlagOwner whose source is Flags.
        return (((Flags) ((FlagOwner) this).source).value & 1) != 0;
    }
}
