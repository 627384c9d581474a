package com.telsaren.livevideochatcall;

import java.util.Iterator;

/**
 * An iterator whose remove always throws UnsupportedOperationException.
 */
public abstract class ReadOnlyIterator implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
