/*
 * Delegates scope lookups to the ContextHolder singleton and tracks scopes in a ScopeRefQueue
 * backed by a concurrent map. close() first drains the queue, removing each polled reference from
 * the map. It then collects the remaining map values that pass FilterPredicate(0), clears the map
 * and fails if any were collected.
 */
package com.telsaren.livevideochatcall;

import java.lang.ref.Reference;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;

/**
 * A simple implementation of a scope registry.
 */
public final class ScopeRegistry implements ScopeProvider, AutoCloseable {

    public static final Logger LOGGER = Logger.getLogger(ScopeRegistry.class.getName());

    public final ScopeProvider rootScope;
    public final ScopeRefQueue scopes;

    public ScopeRegistry() {
        this.rootScope = ContextHolder.INSTANCE;
        this.scopes = new ScopeRefQueue(new ConcurrentHashMap<>());
    }

    @Override
    public final ImmutableArrayMap getScope() {
        return rootScope.getScope();
    }

    @Override
    public final void close() {
        // Stops at the first null from poll, so only references already queued at this moment are
        // removed.
        while (true) {
            Reference reference = scopes.poll();
            if (reference == null) {
                break;
            }
            scopes.scopeMap.remove(reference);
        }
        ConcurrentHashMap map = scopes.scopeMap;
        List weakRefs = (List) map.values().stream().filter(new FilterPredicate(0)).collect(Collectors.toList());
        map.clear();
        // When more than one value remains, a SEVERE message is logged first; in either case
        // FragmentVisibilityUtils.checkNotInstance runs on the first value and close ends by
        // throwing instead of returning.
        if (!weakRefs.isEmpty()) {
            if (weakRefs.size() > 1) {
                LOGGER.log(Level.SEVERE, "Multiple scopes leaked - first will be thrown as an error.");
                for (Object w : weakRefs) {
                    FragmentVisibilityUtils.checkNotInstance(w);
                    throw null;
                }
            }

            FragmentVisibilityUtils.checkNotInstance(weakRefs.get(0));
            throw null;
        }
    }
}
