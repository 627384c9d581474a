/*
 * Abstract base for float lists that combines Kotlin's AbstractList with the RandomAccess marker.
 */
package com.telsaren.livevideochatcall;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractFloatList extends AbstractList implements RandomAccess, KMappedMarker {}
