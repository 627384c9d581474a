package com.telsaren.livevideochatcall;

import java.util.RandomAccess;

/**
 * Marks immutable lists whose elements can be fetched by index quickly.
 */
public abstract class RandomAccessImmutableList extends ImmutableList implements RandomAccess, SizedCollection {
}
