/*
 * Presents a map's entries as a set without storing any of its own: size, membership, add, remove
 * and clear all read or change the backing map directly.
 */
package com.telsaren.livevideochatcall;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

/**
 * The entry set of a SortedArrayMap: walks it with a MapEntryIterator of the same kind and writes
 * through to the map.
 */
public final class EntryView extends AbstractSet {
    public final AbstractMap map;
    public final int kind;

    public EntryView(AbstractMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final Iterator iterator() {
        return new MapEntryIterator(map, kind);
    }

    @Override
    public final int size() {
        return map.size();
    }

    @Override
    public final boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object existing = map.get(entry.getKey());
        Object value = entry.getValue();
        // A null from get could mean either a missing key or a key mapped to null, so containsKey
        // settles it: with k mapped to null, the entry (k, null) is contained.
        return existing != null ? existing.equals(value) : value == null && map.containsKey(entry.getKey());
    }

    @Override
    public final boolean add(Object o) {
        Map.Entry entry = (Map.Entry) o;
        // An equal entry returns false. Otherwise put replaces any value under the key, so adding
        // (k, 2) when the map holds (k, 1) returns true and overwrites 1.
        if (contains(entry)) {
            return false;
        }
        map.put(entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public final boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        // Both key and value must match, so removing (k, 2) leaves (k, 1) in place and returns
        // false.
        if (!contains(entry)) {
            return false;
        }
        map.remove(entry.getKey());
        return true;
    }

    @Override
    public final void clear() {
        map.clear();
    }
}
