package com.telsaren.livevideochatcall;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scopes ScopeRegistry still tracks: a reference queue whose collected references are
 * dropped from scopeMap, keyed by reference.
 */
public final class ScopeRefQueue extends ReferenceQueue {
    public final ConcurrentHashMap scopeMap;

    public ScopeRefQueue(ConcurrentHashMap scopeMap) {
        this.scopeMap = scopeMap;
    }
}
