/*
 * Read-only Map that keeps entries in one array, with each key at an even index and its value
 * right after it, plus an optional open-addressing table of indexes for lookup. get probes that
 * table, and containsKey and getOrDefault build on get, so a null from get stands for an absent
 * key. The entry, key and value views are created on first use and cached in transient fields.
 * Every mutating method throws UnsupportedOperationException, and equals, hashCode and toString
 * all go through the entry set view.
 */
package com.telsaren.livevideochatcall;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableKeyValueMap implements Map, Serializable {
    /**
     * Shared empty instance with no index table and size 0, so get finds nothing and every view
     * wraps a zero-length array.
     */
    public static final ImmutableKeyValueMap EMPTY = new ImmutableKeyValueMap(null, new Object[0], 0);
    /**
     * Keys sit at indexes 0, 2, 4 and so on, and each value sits at the odd index that follows its
     * key.
     */
    public final transient Object[] alternatingKeysAndValues;
    /**
     * A byte[], short[] or int[] of key indexes, or null; any other non-null type fails the int[]
     * cast in get.
     */
    public final transient Object hashTable;
    /**
     * View caches are filled on first use and never reset; they are not synchronized, so two
     * threads may each build a view, both over the same array.
     */
    public transient EntrySetView entrySetCache;
    public transient KeySetView keySetCache;
    public transient ValuesView valuesCache;
    public final transient int size;

    public ImmutableKeyValueMap(Object hashTable, Object[] alternatingKeysAndValues, int size) {
        this.hashTable = hashTable;
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean containsKey(Object key) {
        return get(key) != null;
    }

    @Override
    public final boolean containsValue(Object value) {
        ValuesView valuesView = this.valuesCache;
        if (valuesView == null) {
            Object[] objArr = this.alternatingKeysAndValues;
            valuesView = new ValuesView(objArr, 1, this.size);
            this.valuesCache = valuesView;
        }
        return valuesView.contains(value);
    }

    @Override
    public final Set entrySet() {
        EntrySetView entrySetView = this.entrySetCache;
        if (entrySetView == null) {
            Object[] objArr = this.alternatingKeysAndValues;
            entrySetView = new EntrySetView(this, objArr, this.size);
            this.entrySetCache = entrySetView;
        }
        return entrySetView;
    }

    @Override
    public final boolean equals(Object object) {
        boolean ret;
        if (this != object) {
            // Any Map with equal entries compares equal, whatever its class, because the check is
            // entry-set equality.
            if (object instanceof Map) {
                ret = entrySet().equals(((Map) object).entrySet());
            } else {
                ret = false;
            }
        } else {
            ret = true;
        }
        return ret;
    }

    @Override
    public final Object get(Object key) {
        boolean eq;
        int index;
        int hash;
        Object ret = null;
        if (key != null) {
            Object[] objArr = this.alternatingKeysAndValues;
            // With a single entry the table is not consulted; the sole key is compared directly
            // and its value must be non-null.
            if (this.size == 1) {
                Object obj = objArr[0];
                Objects.requireNonNull(obj);
                if (obj.equals(key)) {
                    ret = objArr[1];
                    Objects.requireNonNull(ret);
                    eq = true;
                } else {
                    eq = false;
                }
            } else {
                Object obj = this.hashTable;
                if (obj != null) {
                    // Open-addressing table of key indexes; the empty slot marker depends on the array width.
                    if (obj instanceof byte[]) {
                        byte[] byteArray = (byte[]) obj;
                        int length = byteArray.length - 1;
                        // The probe starts at the smeared hash masked by length - 1, which reaches
                        // every slot only when the table length is a power of two; each miss moves
                        // to the next slot and wraps around at the end.
                        index = JsonUtils.smear(key.hashCode());
                        while (true) {
                            index = length & index;
                            // A slot holds an even array index k, so the key is objArr[k] and its
                            // value is objArr[k ^ 1], which is k + 1; slot value 4 means key
                            // objArr[4] and value objArr[5]. 255 marks an empty slot and ends the
                            // search, so the table must keep at least one empty slot or a missing
                            // key probes forever.
                            hash = byteArray[index] & 255;
                            if (hash == 255) {
                                eq = false;
                                break;
                            }
                            if (key.equals(objArr[hash])) {
                                ret = objArr[hash ^ 1];
                                eq = true;
                                break;
                            }
                            index++;
                        }
                    } else if (obj instanceof short[]) {
                        short[] shortArray = (short[]) obj;
                        int length = shortArray.length - 1;
                        index = JsonUtils.smear(key.hashCode());
                        while (true) {
                            index = length & index;
                            // The same probe with 16-bit indexes, where 65535 is the empty marker.
                            hash = shortArray[index] & 65535;
                            if (hash == 65535) {
                                eq = false;
                                break;
                            }
                            if (key.equals(objArr[hash])) {
                                ret = objArr[hash ^ 1];
                                eq = true;
                                break;
                            }
                            index++;
                        }
                    } else {
                        int[] intArray = (int[]) obj;
                        int length = intArray.length - 1;
                        index = JsonUtils.smear(key.hashCode());
                        while (true) {
                            index = length & index;
                            // Full int indexes, where -1 is the empty marker.
                            hash = intArray[index];
                            if (hash == -1) {
                                eq = false;
                                break;
                            }
                            if (key.equals(objArr[hash])) {
                                ret = objArr[hash ^ 1];
                                eq = true;
                                break;
                            }
                            index++;
                        }
                    }
                } else {
                    // With no table and a size other than 1, as in EMPTY, no key can match.
                    eq = false;
                }
            }
        } else {
            // A null key never matches.
            eq = false;
        }
        if (!eq) {
            return null;
        }
        return ret;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        Object ret = get(key);
        if (ret != null) {
            return ret;
        }
        return defaultValue;
    }

    @Override
    public final int hashCode() {
        // Sums the entry hash codes with int wraparound, which is how Map.hashCode is defined; the
        // double complement leaves the running total unchanged.
        int hashCode = 0;
        EntrySetView entrySetView = this.entrySetCache;
        if (entrySetView == null) {
            Object[] objArr = this.alternatingKeysAndValues;
            entrySetView = new EntrySetView(this, objArr, this.size);
            this.entrySetCache = entrySetView;
        }
        // The cast requires EntrySetView.iterator() to return an
        // ImmutableList$UnmodifiableListIterator.
        ImmutableList$UnmodifiableListIterator immutableListItr = (ImmutableList$UnmodifiableListIterator) entrySetView.iterator();
        while (immutableListItr.hasNext()) {
            Object next = immutableListItr.next();
            if (next != null) {
                hashCode += next.hashCode();
            }
            hashCode = ~~hashCode;
        }
        return hashCode;
    }

    @Override
    public final boolean isEmpty() {
        int size = size();
        return size == 0;
    }

    @Override
    public final Set keySet() {
        KeySetView keySetView = this.keySetCache;
        if (keySetView == null) {
            Object[] objArr = this.alternatingKeysAndValues;
            // Offset 0 makes the view read the key slots, while values() and containsValue use
            // offset 1 to read the value slots.
            ValuesView valuesView = new ValuesView(objArr, 0, this.size);
            keySetView = new KeySetView(this, valuesView);
            this.keySetCache = keySetView;
        }
        return keySetView;
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final String toString() {
        int size = this.size;
        CoroutineIntrinsics.checkNonNegative(size, "size");
        // The starting capacity is 8 chars per entry, computed as a long and capped at 2^30 so a
        // huge size cannot overflow int; 3 entries start at 24.
        StringBuilder sb = new StringBuilder((int) Math.min(size * 8L, 1073741824L));
        sb.append('{');
        boolean z = true;
        for (Map.Entry entry : (Iterable<Map.Entry>) entrySet()) {
            // The separator goes before every entry except the first.
            if (!z) {
                sb.append(", ");
            }
            sb.append(entry.getKey());
            sb.append('=');
            sb.append(entry.getValue());
            z = false;
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Collection values() {
        // Shares valuesCache with containsValue, so whichever runs first builds the view.
        ValuesView values = this.valuesCache;
        if (values == null) {
            int size = this.size;
            Object[] objArr = this.alternatingKeysAndValues;
            values = new ValuesView(objArr, 1, size);
            this.valuesCache = values;
        }
        return values;
    }
}
