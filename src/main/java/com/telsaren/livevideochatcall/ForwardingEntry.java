package com.telsaren.livevideochatcall;

import java.util.Map;
import java.util.Objects;

/** Map entry with its own key that reads and writes the value through another {@link Map.Entry}. */
public final class ForwardingEntry implements Map.Entry {
  public final Object previousKey;
  public final Map.Entry entry;

  public ForwardingEntry(Object previousKey, Map.Entry entry) {
    this.previousKey = previousKey;
    this.entry = entry;
  }

  @Override
  public final Object getKey() {
    // The key belongs to this wrapper, not to the wrapped entry.
    return previousKey;
  }

  @Override
  public final Object getValue() {
     return entry.getValue();
  }

  @Override
  public final Object setValue(Object value) {
    // Null values throw NullPointerException here, before the wrapped entry is changed.
    Objects.requireNonNull(value);
    return entry.setValue(value);
  }
}
