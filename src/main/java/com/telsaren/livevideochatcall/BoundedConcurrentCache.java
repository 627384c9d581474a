/*
 * Stores key-value pairs in a concurrent map and, instead of evicting single entries, empties the
 * whole map when a write finds it at or above maxSize, then stores the new pair. Both write
 * methods run the same check: an unlocked size test, then a second test under the instance lock.
 */
package com.telsaren.livevideochatcall;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

// Concurrent map that is cleared completely once it holds maxSize entries.
public final class BoundedConcurrentCache implements Serializable {

    public final transient ConcurrentHashMap cache;
    public final transient int maxSize;

    public BoundedConcurrentCache(int initialCapacity, int maxSize) {
        // Load factor 0.8 and a concurrency level of 4 are fixed here; only the initial capacity
        // comes from the caller.
        this.cache = new ConcurrentHashMap<Object, Object>(initialCapacity, 0.8f, 4);
        this.maxSize = maxSize;
    }

    public final void put(Object obj, Object obj2) {
        // With maxSize 3 and three entries, a fourth put clears the map and leaves it holding one
        // entry.
        if (this.cache.size() >= this.maxSize) {
            synchronized (this) {
                if (this.cache.size() >= this.maxSize) {
                    this.cache.clear();
                }
            }
        }
        this.cache.put(obj, obj2);
    }

    public final void putIfAbsent(Object obj, Serializable obj2) {
        if (this.cache.size() >= this.maxSize) {
            synchronized (this) {
                if (this.cache.size() >= this.maxSize) {
                    this.cache.clear();
                }
            }
        }
        // An existing key keeps its value unless the clear just above removed it.
        this.cache.putIfAbsent(obj, obj2);
    }
}
