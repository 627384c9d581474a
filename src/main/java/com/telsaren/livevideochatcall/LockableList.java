/*
 * An AbstractList base in which each overridden mutator first calls checkMutable, so clearing the
 * mutable flag makes those operations throw. Equality and hashing compare elements in order, so
 * two lists holding the same elements are equal and hash alike.
 */
package com.telsaren.livevideochatcall;

import com.google.protobuf.Internal;
import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class LockableList extends AbstractList implements Internal.ProtobufList {
    /**
     * Starts true; once it is set false, add, addAll, clear, remove, removeAll and retainAll throw
     * UnsupportedOperationException before any change is made.
     */
    public boolean mutable = true;

    @Override
    public boolean addAll(Collection collection) {
        checkMutable();
        return super.addAll(collection);
    }

    @Override
    public boolean addAll(int i, Collection collection) {
        checkMutable();
        return super.addAll(i, collection);
    }

    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean add(Object obj) {
        checkMutable();
        return super.add(obj);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Indexed get() on the other list is used only when it is RandomAccess; any other List
        // falls back to AbstractList's iterator-based comparison.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            // get(i).equals requires that this list hold no null elements, because a null element
            // here would throw NullPointerException.
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Follows the List.hashCode formula: start at 1, then for each element multiply by 31 and
        // add its hash. For example, elements hashing 2 and 3 give (1*31+2)*31+3 = 1026.
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = i * 31;
            i += get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final boolean remove(Object obj) {
        checkMutable();
        return super.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        checkMutable();
        return super.retainAll(collection);
    }
}
