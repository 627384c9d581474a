/*
 * Walks two collections as one deduplicated sequence, fetching one element ahead and tracking
 * progress in an int state. hasNext does the lookahead and caches the element in current, and next
 * hands it out and clears it. A first collection [a, b] and a second [b, c] yield a, b, c; repeats
 * inside the first, or among second elements absent from the first, are kept.
 */
package com.telsaren.livevideochatcall;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Yields the elements of the union's first collection, then those of the second
 * collection that are not in the first.
 */
public final class ExcludingIterator extends ReadOnlyIterator {
    public Object current;
    public final UnionView union;
    public final Iterator firstIterator;
    public final Iterator secondIterator;
    public int state;

    public ExcludingIterator(UnionView union) {
        this.union = union;
        // State 2 means nothing is fetched yet, so the first hasNext does a lookup.
        this.state = 2;
        this.firstIterator = union.first.iterator();
        this.secondIterator = union.second.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        Object objOrNull;
        int currentState = this.state;
        // State 4 is set during a lookup, so a re-entrant hasNext fails instead of advancing
        // twice.
        if (currentState == 4) {
            throw new IllegalStateException();
        }
        int ordinal = EnumOrdinals.ordinal(currentState);
        if (ordinal == 0) {
            return true;
        }
        if (ordinal == 2) {
            return false;
        }
        this.state = 4;
        if (this.firstIterator.hasNext()) {
            objOrNull = this.firstIterator.next();
        } else {
            while (true) {
                if (!this.secondIterator.hasNext()) {
                    this.state = 3;
                    objOrNull = null;
                    break;
                }
                objOrNull = this.secondIterator.next();
                // Each remaining element is checked against the whole first collection with
                // contains, so its cost applies on every step.
                if (!this.union.first.contains(objOrNull)) {
                    break;
                }
            }
        }
        this.current = objOrNull;
        int newState = this.state;
        if (newState == 3) {
            return false;
        }
        // State 1 keeps the cached element, so repeated hasNext calls do not skip elements.
        this.state = 1;
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            // Resetting to 2 makes the following hasNext fetch a new element.
            this.state = 2;
            Object obj = this.current;
            this.current = null;
            return obj;
        }
        throw new NoSuchElementException();
    }
}
