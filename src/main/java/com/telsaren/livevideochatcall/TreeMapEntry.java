/*
 * Mutable key-value entry of a SortedArrayMap that sorts by key and follows the Map.Entry rules
 * for equality and hashing, so it equals any other Map.Entry with the same key and value. Each
 * setValue call first calls the owning map's throwIfImmutable before it replaces the value.
 */
package com.telsaren.livevideochatcall;

import java.util.Map;

public final class TreeMapEntry implements Map.Entry, Comparable {
  public final SortedArrayMap map;

  public final Comparable key;

  public Object value;

  public TreeMapEntry(SortedArrayMap map, Comparable key, Object value) {
    this.map = map;
    this.key = key;
    this.value = value;
  }

  @Override
  public final int compareTo(Object obj) {
    // Throws ClassCastException unless obj is a TreeMapEntry, and a null key in this entry throws
    // NullPointerException.
    Comparable comparable = ((TreeMapEntry) obj).key;
    return key.compareTo(comparable);
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof Map.Entry)) {
      return false;
    }
    Map.Entry entry = (Map.Entry) obj;
    Object key = entry.getKey();
    Comparable comparable = this.key;
    if (comparable == null ? key == null : comparable.equals(key)) {
      Object obj2 = this.value;
      Object value = entry.getValue();
      if (obj2 == null ? value == null : obj2.equals(value)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final Object getKey() {
    return key;
  }

  @Override
  public final Object getValue() {
    return value;
  }

  @Override
  public final int hashCode() {
    Comparable comparable = key;
    int hashCode = comparable == null ? 0 : comparable.hashCode();
    Object obj = value;
    // XOR of the key and value hashes, with null counting as 0, as Map.Entry requires.
    return hashCode ^ (obj != null ? obj.hashCode() : 0);
  }

  @Override
  public final Object setValue(Object obj) {
    map.throwIfImmutable();
    Object obj2 = value;
    value = obj;
    return obj2;
  }

  @Override
  public final String toString() {
    return key + "=" + value;
  }
}
