package com.telsaren.livevideochatcall;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Weak-key map whose lookups go through a key made by wrapKey and released by clearEntry. With
 * pooled set, each thread reuses one lookup key instead of allocating one per lookup.
 */
public abstract class ReferenceMap extends WeakKeyCache {
    public static final ThreadLocal<IdentityKey> keyPool = ThreadLocal.withInitial(IdentityKey::new);

    public final boolean pooled;
    // The backing map, keyed by the weak references this queue hands back once keys are collected.
    public final ConcurrentMap queue;

    public ReferenceMap(boolean pooled, ConcurrentHashMap map) {
        super(map);
        this.pooled = pooled;
        this.queue = map;
    }

    public abstract IdentityKey wrapKey(Object key);

    public abstract void clearEntry(Object entry);

    @Override
    public final IdentityKey toLookupKey(Object key) {
        return wrapKey(key);
    }

    @Override
    public final void releaseLookupKey(Object key) {
        clearEntry(key);
    }
}
