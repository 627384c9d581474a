package com.telsaren.livevideochatcall;

import java.util.AbstractList;
import java.util.List;

/**
 * A read-only collection view of a list (Kotlin's array-as-collection wrapper, used when copying
 * varargs into a new ArrayList).
 */
public final class ListWrapper extends AbstractList {
    public final List values;

    public ListWrapper(List values) {
        this.values = values;
    }

    @Override
    public Object get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
