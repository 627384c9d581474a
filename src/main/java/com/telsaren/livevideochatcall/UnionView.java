package com.telsaren.livevideochatcall;

import java.util.Set;

/**
 * The two sets of a union; ExcludingIterator yields first's elements, then second's not in first.
 */
public final class UnionView {
    public final Set first;
    public final Set second;

    public UnionView(Set first, Set second) {
        this.first = first;
        this.second = second;
    }
}
