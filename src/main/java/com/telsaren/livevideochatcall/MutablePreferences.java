/*
 * Key-value preferences held in a map, with a frozen flag that blocks writes. set checks the flag
 * before any change but get does not. Equality, hash and text form depend on the map alone, so a
 * frozen and an unfrozen instance with the same entries are equal.
 */
package com.telsaren.livevideochatcall;

import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MutablePreferences {
  public final AtomicBoolean frozen;
  public final Map preferences;

  /**
   * The map is stored as given, not copied, so the caller's later changes to it show here.
   */
  public MutablePreferences(Map map, boolean frozen) {
    NullChecks.checkNotNullParameter(map, "preferencesMap");

    this.preferences = map;
    this.frozen = new AtomicBoolean(frozen);
  }

  public MutablePreferences(boolean frozen) {
    this(new LinkedHashMap(), frozen);
  }

  public final void checkMutable() {
    if (!(!this.frozen.get())) {
      throw new IllegalStateException("Do mutate preferences once returned to DataStore.".toString());
    }
  }

  public final Object get(Preferences.Key key) {
    NullChecks.checkNotNullParameter(key, "key");
    return this.preferences.get(key);
  }

  public final void set(Preferences.Key key, Object valueToSet) {
    NullChecks.checkNotNullParameter(key, "key");
    checkMutable();
    // A null value removes the key instead of storing null, so get then returns null for it.
    if (valueToSet == null) {
      checkMutable();
      this.preferences.remove(key);
    } else if (valueToSet instanceof Set) {
      // Sets are copied and wrapped read-only, so changing the caller's set later does not change
      // the stored value, and callers of get cannot change it.
      Set set = CollectionsKt.toSet((Iterable) valueToSet);
      Map mutableMap = this.preferences;
      Set setOf3 = Collections.unmodifiableSet(set);
      NullChecks.checkNotNullExpressionValue(setOf3, "unmodifiableSet(value.toSet())");
      mutableMap.put(key, setOf3);
    } else {
      this.preferences.put(key, valueToSet);
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (!(obj instanceof MutablePreferences)) {
      return false;
    }
    Map map = ((MutablePreferences) obj).preferences;
    return NullChecks.areEqual(this.preferences, map);
  }

  @Override
  public final int hashCode() {
    return this.preferences.hashCode();
  }

  @Override
  public final String toString() {
    return CollectionsKt.joinToString(this.preferences.entrySet(), ",\n", "{\n", "\n}", -1, "...", EntryFormatters.PREFERENCE_ENTRY);
  }

}
