package com.telsaren.livevideochatcall;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The set of instances of a multi-bound type: providers wait in pending until the set is first
 * read; then values holds their instances (and later providers are resolved at once).
 */
public final class ScopeState implements ValueProvider2 {
    public volatile Set values;
    public Set pending;

    @Override
    public synchronized Object get() {
        if (values == null) {
            HashSet resolved = new HashSet();
            if (pending != null) {
                for (Object provider : pending) {
                    resolved.add(((ValueProvider2) provider).get());
                }
                pending.clear();
            }
            values = resolved;
        }
        return Collections.unmodifiableSet(values);
    }
}
