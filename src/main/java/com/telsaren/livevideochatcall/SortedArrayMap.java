/*
 * Implements a sorted map that keeps its smallest keys, at most capacity of them, in a list
 * ordered by compareTo, and puts larger keys into a TreeMap overflow. Lookups binary-search the
 * list first and fall back to the overflow. Inserts evict the list's last entry into the overflow
 * when the list is full, and list removals pull the overflow's smallest entry back in, so the
 * methods here keep every list key below every overflow key. Both stores start as shared empty
 * collections and are replaced on first write. Once isImmutable is set, each mutating method here
 * throws UnsupportedOperationException.
 */
package com.telsaren.livevideochatcall;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Map that keeps up to {@code capacity} entries in a sorted list and the rest in an overflow tree map.
 */
public final class SortedArrayMap extends AbstractMap {
    public static final int DEFAULT_FLAG;

    /**
     * Maximum number of entries the sorted list holds; with a capacity of 0 every key goes
     * straight to the overflow.
     */
    public final int capacity;
    /**
     * Descending view of overflow, rebuilt together with it in ensureOverflowMap; it stays an
     * empty map until the overflow TreeMap exists.
     */
    public Map descendingOverflow;
    /**
     * Sorted list of TreeMapEntry objects; it is an immutable empty list until the first put of a
     * new key.
     */
    public List entries;
    public boolean isImmutable;
    public Map overflow;
    /**
     * Lazily created entry-set view; volatile so that a view built on one thread is seen by
     * others.
     */
    public volatile EntryView entrySetCache;

    static {
        DEFAULT_FLAG = 0;
    }

    public SortedArrayMap(int capacity) {
        this.capacity = capacity;
        this.entries = Collections.emptyList();
        this.overflow = Collections.emptyMap();
        this.descendingOverflow = Collections.emptyMap();
    }

    /** Returns the index of the key in the list, or {@code -(insertionPoint + 1)} if absent. */
    public final int indexOf(Comparable key) {
        int from = 0;
        int to = this.entries.size() - 1;
        // Checks the last entry first, so appending a larger key costs one comparison: with keys
        // [1, 3, 5], key 7 returns -(2 + 2) = -4, which is insertion point 3.
        if (to >= 0) {
            int cmp = key.compareTo(((TreeMapEntry) this.entries.get(to)).key);
            if (cmp > 0) {
                return -(to + 2);
            }
            if (cmp == 0) {
                return to;
            }
        }
        // Binary search over the list: with keys [1, 3, 5] and key 4, mid 1 moves from to 2, mid 2
        // moves to to 1, and the search returns -(2 + 1) = -3.
        while (from <= to) {
            int mid = (from + to) / 2;
            int cmp2 = key.compareTo(((TreeMapEntry) this.entries.get(mid)).key);
            if (cmp2 < 0) {
                to = mid - 1;
            } else if (cmp2 <= 0) {
                return mid;
            } else {
                from = mid + 1;
            }
        }
        return -(from + 1);
    }

    @Override
    public final Object put(Object key, Object value) {
        return putInternal((Comparable) key, value);
    }

    /**
     * Example with capacity 2 and list [1, 3]: putting 5 sends it to the overflow, and putting 2
     * then evicts 3, leaving [1, 2] and overflow {3, 5} and returning null. A key already in the
     * overflow has an insertion point at the full list's end, so it is replaced there and its old
     * value is returned.
     */
    public final Object putInternal(Comparable k, Object v) {
        throwIfImmutable();
        int i = indexOf(k);
        if (i >= 0) {
            return ((TreeMapEntry) this.entries.get(i)).setValue(v);
        }
        throwIfImmutable();
        // Swaps the shared immutable empty list for an ArrayList sized to capacity before any list
        // write.
        if (this.entries.isEmpty() && !(this.entries instanceof ArrayList)) {
            this.entries = new ArrayList(this.capacity);
        }
        // Decodes the negative indexOf result back to the insertion point.
        int insertionPoint = -(i + 1);
        if (insertionPoint >= this.capacity) {
            return ensureOverflowMap().put(k, v);
        }
        // A full list gives up its last, largest entry so the new key fits without exceeding
        // capacity.
        if (this.entries.size() == this.capacity) {
            TreeMapEntry last = (TreeMapEntry) this.entries.remove(this.capacity - 1);
            ensureOverflowMap().put(last.key, last.value);
        }
        this.entries.add(insertionPoint, new TreeMapEntry(this, k, v));
        return null;
    }

    public final void throwIfImmutable() {
        if (this.isImmutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final int size() {
        // The two stores never share a key, so their sizes simply add.
        return this.overflow.size() + this.entries.size();
    }

    public final Map.Entry getEntryAt(int index) {
        return (Map.Entry) this.entries.get(index);
    }

    public final Iterable overflowEntries() {
        return this.overflow.isEmpty() ? ViewBinder.EMPTY : this.overflow.entrySet();
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable comparable = (Comparable) key;
        return indexOf(comparable) >= 0 || this.overflow.containsKey(comparable);
    }

    @Override
    public final Object get(Object key) {
        Comparable k = (Comparable) key;
        int i = indexOf(k);
        if (i >= 0) {
            return ((TreeMapEntry) this.entries.get(i)).value;
        }
        return this.overflow.get(k);
    }

    @Override
    public final Object remove(Object key) {
        throwIfImmutable();
        Comparable k = (Comparable) key;
        int i = indexOf(k);
        if (i >= 0) {
            return removeEntryAt(i);
        }
        // A key absent from the list with an empty overflow is in neither store, so null is
        // returned without touching the overflow.
        if (this.overflow.isEmpty()) {
            return null;
        }
        return this.overflow.remove(k);
    }

    /** Removes the list entry at the index and moves the first overflow entry into the list. */
    public final Object removeEntryAt(int i) {
        throwIfImmutable();
        Object result = ((TreeMapEntry) this.entries.remove(i)).value;
        // Refilling from the overflow's smallest key keeps the list full while the overflow has
        // entries, and appending at the end keeps the list sorted because overflow keys are
        // larger.
        if (!this.overflow.isEmpty()) {
            Iterator iterator = ensureOverflowMap().entrySet().iterator();
            Map.Entry next = (Map.Entry) iterator.next();
            this.entries.add(new TreeMapEntry(this, (Comparable) next.getKey(), next.getValue()));
            iterator.remove();
        }
        return result;
    }

    @Override
    public final void clear() {
        throwIfImmutable();
        if (!this.entries.isEmpty()) {
            this.entries.clear();
        }
        if (!this.overflow.isEmpty()) {
            this.overflow.clear();
        }
    }

    @Override
    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new EntryView(this, 1);
        }
        return this.entrySetCache;
    }

    /**
     * Returns the overflow as a SortedMap. The first time, it replaces the shared empty map with a
     * TreeMap and rebuilds descendingOverflow from it. It also throws when the map is immutable,
     * so read paths use overflow directly.
     */
    public final SortedMap ensureOverflowMap() {
        throwIfImmutable();
        if (this.overflow.isEmpty() && !(this.overflow instanceof TreeMap)) {
            TreeMap copy = new TreeMap();
            this.overflow = copy;
            this.descendingOverflow = copy.descendingMap();
        }
        return (SortedMap) this.overflow;
    }

    /**
     * Another SortedArrayMap with the same split is compared store by store: the lists position by
     * position, then the overflows with Map.equals. Equal sizes with different list lengths fall
     * back to comparing entry sets, and any other object goes to AbstractMap.equals.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SortedArrayMap)) {
            return super.equals(o);
        }
        SortedArrayMap sortedArrayMap = (SortedArrayMap) o;
        int size = size();
        if (size != sortedArrayMap.size()) {
            return false;
        }
        int listSize = this.entries.size();
        if (listSize != sortedArrayMap.entries.size()) {
            return entrySet().equals(sortedArrayMap.entrySet());
        }
        // Both lists are sorted, so equal maps with equal list lengths hold equal entries at each
        // index.
        for (int i = 0; i < listSize; i++) {
            if (!getEntryAt(i).equals(sortedArrayMap.getEntryAt(i))) {
                return false;
            }
        }
        // The overflows are compared only when some entries live there.
        if (listSize != size) {
            return this.overflow.equals(sortedArrayMap.overflow);
        }
        return true;
    }

    /**
     * Sums the list entries' hash codes and adds the overflow map's hash only when the overflow
     * has entries.
     */
    @Override
    public final int hashCode() {
        int h = 0;
        int listSize = this.entries.size();
        for (int i = 0; i < listSize; i++) {
            h += ((TreeMapEntry) this.entries.get(i)).hashCode();
        }
        return this.overflow.size() > 0 ? h + this.overflow.hashCode() : h;
    }
}
