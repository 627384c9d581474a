package com.telsaren.livevideochatcall;

import android.util.SparseArray;

/**
 * Trie node of the emoji metadata repository (MultiRoleTask kind 8): children by code point; the
 * node reached by the last code point of an emoji holds its entry.
 */
public final class ByteBufferCache {

    public final SparseArray<ByteBufferCache> children;
    public FontTableEntry data;

    public ByteBufferCache(int capacity) {
        this.children = new SparseArray<>(capacity);
    }

    /** Adds entry under its code points start..end (inclusive). */
    public void addEntry(FontTableEntry entry, int start, int end) {
        int codepoint = entry.getCodepointAt(start);
        ByteBufferCache node = children.get(codepoint);
        if (node == null) {
            node = new ByteBufferCache(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.addEntry(entry, start + 1, end);
        } else {
            node.data = entry;
        }
    }
}
