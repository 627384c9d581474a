/*
 * Hands out one SparseEntry per int key, creating and storing an empty one the first time a key is
 * asked for. The entries field must already be assigned, because getOrCreate never creates it.
 */
package com.telsaren.livevideochatcall;

import android.util.SparseArray;

public final class LazySparseCache {
    public SparseArray entries;
    public int count;

    public final SparseEntry getOrCreate(int key) {
        SparseArray sparseArray = this.entries;
        SparseEntry entry = (SparseEntry) sparseArray.get(key);
        if (entry != null) {
            return entry;
        }
        SparseEntry newEntry = new SparseEntry();
        sparseArray.put(key, newEntry);
        return newEntry;
    }
}
