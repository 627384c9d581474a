package com.telsaren.livevideochatcall;

import java.util.AbstractSet;

/**
 * Base of the read-only sets (SingletonSet). Mutators keep AbstractSet's
 * UnsupportedOperationException.
 */
public abstract class ImmutableSetBase extends AbstractSet {
    /**
     * Copies the elements into dst from index 0 and returns how many were written.
     */
    public abstract int copyIntoArray(Object[] dst);

    /**
     * True when the set is a view over part of a larger structure.
     */
    public abstract boolean isPartialView();
}
