package com.telsaren.livevideochatcall;

import java.lang.ref.ReferenceQueue;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Concurrent cache keyed by weak identity references; {@link #run()} removes entries whose keys were collected. */
public abstract class WeakKeyCache extends ReferenceQueue implements Runnable, Iterable {

  public final ConcurrentMap map;

  public WeakKeyCache(ConcurrentHashMap map) {
    this.map = map;
  }

  /** Looks up the value for key through a temporary lookup key that is released afterwards. */
  public Object get(Object key) {
    // Null keys throw NullPointerException before any lookup key is created.
    Objects.requireNonNull(key);
    final IdentityKey lookupKey = toLookupKey(key);
    final Object value;
    try {
       value = map.get(lookupKey);
    } finally {
      // Released in finally, so the lookup key is returned even if the map lookup throws.
      releaseLookupKey(lookupKey);
    }
    return (value == null) ? null : value;
  }

  public abstract IdentityKey toLookupKey(final Object key);

  /** Returns the map's previous value for this key if there was a pre-existing mapping. */
  public Object put(Object key, Object value) {
    // Registering with this cache as the queue lets run() remove the entry once the key is
    // collected.
    final Object weakKey = new IdentityWeakReference(key, this);
    final Object previousValue;
    previousValue = map.put((IdentityWeakReference) weakKey, value);
    return previousValue;
  }

  public abstract void releaseLookupKey(final Object key);

  @Override
  public Iterator iterator() {
    final Iterator entryIterator = map.entrySet().iterator();
    return new WeakValueIterator(this, entryIterator);
  }

  @Override
  public void run() {
    try {
      // The loop stops on interrupt, whether between removals or while blocked in remove().
      while (!Thread.interrupted()) {
          // Blocks until a key is collected; the dequeued reference is the map key itself, so the
          // entry is found and removed.
          Object key = remove();
          map.remove(key);
      }
    } catch (InterruptedException e) {
      // Interrupted: stop polling the queue.
    }
  }

  @Override
  public final String toString() {
    return map.toString();
  }
}
