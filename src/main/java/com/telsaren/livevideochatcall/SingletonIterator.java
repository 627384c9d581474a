/*
 * Iterates over exactly one element: hasNext is true until next returns it, and any later call to
 * next throws NoSuchElementException.
 */
package com.telsaren.livevideochatcall;

import java.util.NoSuchElementException;

/**
 * Yields its one element once.
 */
public final class SingletonIterator extends ReadOnlyIterator {
    public final Object element;
    public boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public final boolean hasNext() {
        return !this.done;
    }

    @Override
    public final Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        // Set before returning, so the element is handed out once only.
        this.done = true;
        return this.element;
    }
}
