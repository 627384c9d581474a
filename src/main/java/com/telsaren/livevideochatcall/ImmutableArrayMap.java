/*
 * Immutable map stored as alternating keys and values in one array. getCurrent reads the scope
 * from ContextStorage.DEFAULT, and put returns a new map, or this one when nothing changes.
 */
package com.telsaren.livevideochatcall;

import java.util.Arrays;

public final class ImmutableArrayMap {
    public static final ImmutableArrayMap EMPTY = new ImmutableArrayMap(new Object[0]);

    // Alternating key/value pairs.
    public final Object[] entries;

    public ImmutableArrayMap(Object[] objArr) {
        this.entries = objArr;
    }

    public static ImmutableArrayMap getCurrent() {
        ImmutableArrayMap current = ContextStorage.DEFAULT.getScope();
        // A null scope is reported as the shared EMPTY map.
        return current == null ? EMPTY : current;
    }

    // Returns a map with the value stored under the fixed context key, copying only when it changes.
    public final ImmutableArrayMap put(Object obj) {
        ContextKey key = ContextKeys.VALUE_KEY;
        Object[] objArr = this.entries;
        for (int i = 0; i < objArr.length; i += 2) {
            // Keys and values are compared by identity, not equals.
            if (objArr[i] == key) {
                int i2 = i + 1;
                if (objArr[i2] == obj) {
                    return this;
                }
                Object[] objArr2 = (Object[]) objArr.clone();
                objArr2[i2] = obj;
                return new ImmutableArrayMap(objArr2);
            }
        }
        // When the key is absent, the pair is appended at the end. For example, EMPTY.put(v) gives
        // [VALUE_KEY, v], of length 2.
        Object[] copyOf = Arrays.copyOf(objArr, objArr.length + 2);
        copyOf[copyOf.length - 2] = key;
        copyOf[copyOf.length - 1] = obj;
        return new ImmutableArrayMap(copyOf);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("{");
        int i = 0;
        while (true) {
            Object[] objArr = this.entries;
            if (i >= objArr.length) {
                break;
            }
            sb.append(objArr[i]);
            sb.append('=');
            sb.append(objArr[i + 1]);
            sb.append(", ");
            i += 2;
        }
        // Removes the trailing ", ", so one pair prints as {k=v} and an empty map stays {}.
        if (sb.length() > 1) {
            sb.setLength(sb.length() - 2);
        }
        sb.append('}');
        return sb.toString();
    }
}
