/*
 * Maps objects by identity on top of ReferenceMap: each key is wrapped in an IdentityKey holding
 * the object and its identity hash, taken from keyPool when pooling is allowed and newly created
 * otherwise. Before every put, get or iterator call, each reference returned by poll() is removed
 * from queue.
 */
package com.telsaren.livevideochatcall;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class WeakIdentityMap extends ReferenceMap {

    public WeakIdentityMap() {
        super(isSafeToPool(), new ConcurrentHashMap<>());
    }

    /**
     * Keys are only pooled when loaded by the bootstrap or system class loader
     * (or its parent); if the check throws, keys are not pooled.
     */
    private static boolean isSafeToPool() {
        // A null loader is the bootstrap loader, so pooling stays on.
        ClassLoader classLoader = IdentityKey.class.getClassLoader();
        boolean safeToPool = true;
        if (classLoader != null) {
            try {
                safeToPool =
                        classLoader ==
                                ClassLoader.getSystemClassLoader() ||
                                classLoader ==
                                        ClassLoader.getSystemClassLoader().getParent();
            } catch (Throwable t) {
                safeToPool = false;
            }
        }
        return safeToPool;
    }

    @Override
    public final IdentityKey wrapKey(Object key) {
        IdentityKey identityKey;
        if (pooled) {
            identityKey = keyPool.get();
        } else {
            identityKey = new IdentityKey();
        }
        // A pooled key may be reused, so both fields are overwritten on every call.
        identityKey.referent = key;
        // The hash comes from identityHashCode, not the object's own hashCode.
        identityKey.hash = System.identityHashCode(key);
        return identityKey;
    }

    @Override
    public final void clearEntry(Object entry) {
        IdentityKey identityKey = (IdentityKey) entry;
        // Resets the key so it no longer holds the object or its hash.
        identityKey.referent = null;
        identityKey.hash = 0;
    }

    @Override
    public final Object put(Object key, Object value) {
        Reference reference;
        while ((reference = poll()) != null) {
            queue.remove(reference);
        }
        return super.put(key, value);
    }

    @Override
    public final Object get(Object key) {
        Reference reference;
        while ((reference = poll()) != null) {
            queue.remove(reference);
        }
        return super.get(key);
    }

    @Override
    public final Iterator iterator() {
        Reference reference;
        while ((reference = poll()) != null) {
            queue.remove(reference);
        }
        return super.iterator();
    }
}
