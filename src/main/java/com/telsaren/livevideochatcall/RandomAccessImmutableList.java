/*
 * Abstract read-only Kotlin list base, marked RandomAccess to tell generic algorithms that index
 * access is fast.
 */
package com.telsaren.livevideochatcall;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class RandomAccessImmutableList extends AbstractList implements RandomAccess, KMappedMarker {
}
