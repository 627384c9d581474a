/*
 * Iterates a SortedArrayMap's entries list by index and then its overflow map's entry set, and
 * supports removal from either one. Both values of kind run identical code.
 */
package com.telsaren.livevideochatcall;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Walks the entries list by index first, then the overflow map. Both kinds read a SortedArrayMap
 * (kind 0 read the shrinker's second copy of it).
 */
public final class MapEntryIterator implements Iterator {
  /**
   * Starts at -1 so the first next() pre-increments it to index 0.
   */
  public int cursor = -1;
  public boolean canRemove;
  public Iterator delegate;
  public final AbstractMap source;
  public final int kind;

  public MapEntryIterator(AbstractMap target, int key) {
    kind = key;
    this.source = target;
  }

  /**
   * Creates the overflow iterator once, on first use, and reuses it so progress through the
   * overflow is kept across calls.
   */
  public Iterator getDelegateIterator() {
    switch (kind) {
      case 0:
        if (delegate == null) {
          delegate = ((SortedArrayMap) source).overflow.entrySet().iterator();
        }
        return delegate;
      default:
        if (delegate == null) {
          delegate = ((SortedArrayMap) source).overflow.entrySet().iterator();
        }
        return delegate;
    }
  }

  @Override
  public boolean hasNext() {
    switch (kind) {
      case 0:
        return cursor + 1 < ((SortedArrayMap) source).entries.size() ||
            !((SortedArrayMap) source).overflow.isEmpty() && getDelegateIterator().hasNext();
      default:
        return cursor + 1 < ((SortedArrayMap) source).entries.size() ||
            !((SortedArrayMap) source).overflow.isEmpty() && getDelegateIterator()
                .hasNext();
    }
  }

  @Override
  public Object next() {
    switch (kind) {
      case 0:
        canRemove = true;
        // After the cursor passes the last list index it keeps growing, so every later call goes
        // to the overflow iterator; with three list entries, the fourth call moves the cursor to
        // 3, which fails the size test.
        return ++cursor < ((SortedArrayMap) source).entries.size() ?
            (Map.Entry) ((SortedArrayMap) source).entries.get(cursor) :
            (Map.Entry) getDelegateIterator().next();
      default:
        canRemove = true;
        return ++cursor < ((SortedArrayMap) source).entries.size() ?
            (Map.Entry) ((SortedArrayMap) source).entries.get(cursor) :
            (Map.Entry) getDelegateIterator().next();
    }
  }

  @Override
  public void remove() {
    switch (kind) {
      case 0:
        if (!canRemove) {
          throw new IllegalStateException("remove() was called before next()");
        }
        // Clearing the flag makes a second remove() without an intervening next() throw.
        canRemove = false;
        int flag = SortedArrayMap.DEFAULT_FLAG;
        ((SortedArrayMap) source).throwIfImmutable();
        // Removing from the list shifts later entries down, so the cursor steps back: with cursor
        // 1, entry 2 moves to index 1, the cursor becomes 0, and the next call to next() reads it.
        if (cursor < ((SortedArrayMap) source).entries.size()) {
          ((SortedArrayMap) source).removeEntryAt(cursor--);
        } else {
          getDelegateIterator().remove();
        }
        break;
      default:
        if (!canRemove) {
          throw new IllegalStateException("remove() was called before next()");
        }
        canRemove = false;
        int sortedFlag = SortedArrayMap.DEFAULT_FLAG;
        ((SortedArrayMap) source).throwIfImmutable();
        if (cursor < ((SortedArrayMap) source).entries.size()) {
          ((SortedArrayMap) source).removeEntryAt(cursor--);
        } else {
          getDelegateIterator().remove();
        }
    }
  }


}
