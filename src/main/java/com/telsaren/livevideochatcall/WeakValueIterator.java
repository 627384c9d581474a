/*
 * Iterates a map whose keys are IdentityWeakReference wrappers. It skips entries whose referent
 * has been cleared and yields a ForwardingEntry pairing each live key with its underlying entry.
 * The constructor prefetches the first live entry, next returns it and then prefetches the
 * following one, so hasNext only tests the prefetched key. Removal is not supported.
 */
package com.telsaren.livevideochatcall;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

public final class WeakValueIterator implements Iterator {
    /**
     * The underlying entry for nextKey; it is handed to ForwardingEntry together with the key.
     */
    public Map.Entry currentEntry;
    public final Iterator entryIterator;
    /**
     * Holds a strong reference to the upcoming key so it cannot be cleared between hasNext and
     * next; null means the iteration is over.
     */
    public Object nextKey;

    public WeakValueIterator(WeakKeyCache weakKeyCache, Iterator it) {
        this.entryIterator = it;
        advance();
    }

    // Moves to the next entry whose weak key has not been cleared
    public final void advance() {
        while (true) {
            Iterator it = this.entryIterator;
            if (!it.hasNext()) {
                this.currentEntry = null;
                this.nextKey = null;
                return;
            } else {
                Map.Entry entry = (Map.Entry) it.next();
                this.currentEntry = entry;
                // Every key must be an IdentityWeakReference, or this cast throws.
                Object obj = ((IdentityWeakReference) entry.getKey()).get();
                this.nextKey = obj;
                if (obj != null) {
                    return;
                }
            }
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextKey != null;
    }

    @Override // java.util.Iterator
    public final Object next() {
        Object obj = this.nextKey;
        if (obj == null) {
            throw new NoSuchElementException();
        }
        try {
            // The finally block moves on only after the entry is built, so the entry pairs the
            // current key with currentEntry before advance overwrites both fields.
            return new ForwardingEntry(obj, this.currentEntry);
        } finally {
            advance();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
