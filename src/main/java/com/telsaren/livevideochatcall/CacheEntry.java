/*
 * Plain record of one cached item: path, file name, size, width, height, an offset array and a
 * TreeMap of entries, plus a mutable hit count and last-access time.
 */
package com.telsaren.livevideochatcall;

import java.util.TreeMap;

public final class CacheEntry {
    public int[] offsets;
    public final int width;
    public final String path;
    public final TreeMap entries;
    public final long size;
    public long lastAccess;
    public final String fileName;
    public final int height;
    public int hits;

    public CacheEntry( String path, String fileName, long size, int hits, int width, int height, int[] offsets, TreeMap entries) {
        this.path = path;
        this.fileName = fileName;
        this.size = size;
        // Last access always starts at zero; the constructor takes no value for it.
        this.lastAccess = 0;
        this.hits = hits;
        this.height = height;
        this.offsets = offsets;
        this.width = width;
        this.entries = entries;
    }
}
