/*
 * Read-only list view over a lazy string list. Size, element reads, raw access and the underlying
 * elements all come straight from the delegate. Adding a byte string throws, and iteration uses
 * dedicated string iterators built on this view.
 */
package com.telsaren.livevideochatcall;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList implements LazyStringList, RandomAccess
{
    public final LazyStringList delegate;

    public UnmodifiableStringList(LazyStringList lazyStringList)
    {
        delegate = lazyStringList;
    }

    @Override
    public final List getUnderlyingElements()
    {
        return delegate.getUnderlyingElements();
    }

    @Override
    public final Object getRaw(int i)
    {
        return delegate.getRaw(i);
    }

    @Override
    public final LazyStringList getUnmodifiableView()
    {
        // This view is already unmodifiable, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final void add(ByteStringRef byteString)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object get(int i)
    {
        // Any element that is not a String fails here with ClassCastException.
        return (String) delegate.get(i);
    }

    @Override
    public final Iterator iterator()
    {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i)
    {
        return new StringListIterator(this, i);
    }

    @Override
    public final int size()
    {
        return delegate.size();
    }
}
