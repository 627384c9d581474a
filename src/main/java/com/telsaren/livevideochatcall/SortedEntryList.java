/*
 * Immutable pair array ordered by key name, built by EntryBuilder. toBuilder copies the pairs into
 * a fresh list, so editing the builder never changes this instance.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public final class SortedEntryList extends KeyValueArray implements AttributeContainer {
    public static final Comparator keyComparator = Comparator.comparing(new MultiFunction(0));
    /**
     * Built from a builder with no entries, so it holds an empty array.
     */
    public static final SortedEntryList EMPTY = new EntryBuilder().build();

    public final EntryBuilder toBuilder() {
        return new EntryBuilder(new ArrayList(Arrays.asList(data)));
    }

    public SortedEntryList(Object[] objArr) {
        super(objArr);
    }
}
