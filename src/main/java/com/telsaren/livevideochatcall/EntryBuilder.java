/*
 * Collects keys and values as alternating entries in one list, then build turns them into a
 * SortedEntryList. add skips pairs it cannot use, while the list constructors take the entries as
 * given.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class EntryBuilder implements PairBuilder {
    public final List entries;

    public EntryBuilder() {
        this.entries = new ArrayList();
    }

    // Sorts the pairs by key, drops empty keys and null values, and keeps the last value per key.
    public SortedEntryList build() {
        Object[] array;
        List list = this.entries;
        // A list holding exactly one pair with a non-null key skips the filtering, sorting and
        // compaction below.
        if (list.size() != 2 || list.get(0) == null) {
            array = list.toArray();
            Comparator comparator = SortedEntryList.keyComparator;
            for (int i = 0; i < array.length; i += 2) {
                EntryKey key = (EntryKey) array[i];
                // A key with an empty name is nulled out, so the compaction loop skips its pair.
                if (key != null && key.name.isEmpty()) {
                    array[i] = null;
                }
            }
            if ((array.length % 2 == 0 ? (char) 2 : (char) 0) != 2) {
                throw new IllegalArgumentException("You must provide an even number of key/value pair arguments.");
            }
            if (array.length != 0) {
                Object[] objArr = new Object[array.length];
                System.arraycopy(array, 0, objArr, 0, array.length);
                int length = array.length;
                Comparator comparator2 = SortedEntryList.keyComparator;
                // KeyValueArray.sortPairs receives a copy and writes the ordered pairs back into
                // array.
                KeyValueArray.sortPairs(objArr, 0, length, array);
                int i2 = 0;
                Object obj = null;
                // Compacts in place. i2 is the write position and obj is the last key written.
                // Sorted [a,1,a,3,b,2] becomes [a,3,b,2].
                for (int i3 = 0; i3 < array.length; i3 += 2) {
                    Object obj2 = array[i3];
                    Object obj3 = array[i3 + 1];
                    if (obj2 != null) {
                        // A key equal by name to the previous one backs up over the earlier pair,
                        // so the later value replaces it.
                        if (obj != null && comparator2.compare(obj2, obj) == 0) {
                            i2 -= 2;
                        }
                        if (obj3 == null) {
                            // If the earlier pair was already backed over, a null value removes
                            // that key entirely.
                            obj = null;
                        } else {
                            int i4 = i2 + 1;
                            array[i2] = obj2;
                            i2 += 2;
                            array[i4] = obj3;
                            obj = obj2;
                        }
                    }
                }
                // Trims the array to the i2 slots actually written.
                if (array.length != i2) {
                    Object[] objArr2 = new Object[i2];
                    System.arraycopy(array, 0, objArr2, 0, i2);
                    array = objArr2;
                }
            }
        } else {
            Comparator comparator3 = SortedEntryList.keyComparator;
            array = list.toArray();
        }
        return new SortedEntryList(array);
    }

    public void add(EntryKey key, Object obj) {
        // Invalid pairs are dropped silently instead of throwing.
        if (key == null || key.name.isEmpty() || obj == null) {
            return;
        }
        this.entries.add(key);
        this.entries.add(obj);
    }

    public EntryBuilder(ArrayList arrayList) {
        // Takes the caller's list directly, so later changes to it show up in build.
        this.entries = arrayList;
    }

    public EntryBuilder(double[] dArr, ValueListMarker marker) {
        ArrayList arrayList = new ArrayList(dArr.length);
        for (double d : dArr) {
            arrayList.add(Double.valueOf(d));
        }
        // The list is unmodifiable, so any add that gets past the checks will throw.
        this.entries = Collections.unmodifiableList(arrayList);
    }
}
