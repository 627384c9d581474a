/*
 * Read-only ListIterator over strings that forwards navigation to a listIterator of another list's
 * delegate, opened at a start index. The two constructors differ only in the source type and the
 * type tag they store, and both switch branches of every method behave the same. next and previous
 * cast elements to String. add, set and remove always throw UnsupportedOperationException, so the
 * source list cannot be changed through this iterator.
 */
package com.telsaren.livevideochatcall;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator {
    public final ListIterator delegate;
    /**
     * 0 from the UnmodifiableStringList constructor, 1 from the StringListView constructor.
     */
    public final int type;

    /**
     * Starts before element i, so the first next() returns element i; an i outside 0 to size is
     * rejected by listIterator with IndexOutOfBoundsException.
     */
    public StringListIterator(UnmodifiableStringList unmodifiableStringList, int i) {
        this.type = 0;
        this.delegate = unmodifiableStringList.delegate.listIterator(i);
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final void add(Object obj) {
        switch (this.type) {
            case 0:
                // The cast runs before the throw, so a non-String argument fails with
                // ClassCastException instead of UnsupportedOperationException.
                String str = (String) obj;
                throw new UnsupportedOperationException();
            default:
                String str2 = (String) obj;
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final boolean hasNext() {
        switch (this.type) {
            case 0:
                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        switch (this.type) {
            case 0:
                return this.delegate.hasPrevious();
            default:
                return this.delegate.hasPrevious();
        }
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final Object next() {
        switch (this.type) {
            case 0:
                // A non-String element in the delegate makes this cast throw ClassCastException.
                return (String) this.delegate.next();
            default:
                return (String) this.delegate.next();
        }
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        switch (this.type) {
            case 0:
                return this.delegate.nextIndex();
            default:
                return this.delegate.nextIndex();
        }
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        switch (this.type) {
            case 0:
                return (String) this.delegate.previous();
            default:
                return (String) this.delegate.previous();
        }
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        switch (this.type) {
            case 0:
                return this.delegate.previousIndex();
            default:
                return this.delegate.previousIndex();
        }
    }

    @Override // java.util.Iterator, java.util.ListIterator
    public final void remove() {
        switch (this.type) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        switch (this.type) {
            case 0:
                // As in add, a non-String argument hits ClassCastException first.
                String str = (String) obj;
                throw new UnsupportedOperationException();
            default:
                String str2 = (String) obj;
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Reads from a StringListView's delegate and tags the iterator as type 1.
     */
    public StringListIterator(StringListView stringListView, int i) {
        this.type = 1;
        this.delegate = stringListView.delegate.listIterator(i);
    }
}
