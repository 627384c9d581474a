package com.telsaren.livevideochatcall;

import java.util.RandomAccess;

/**
 * Marked RandomAccess, so callers may rely on fast indexed get.
 */
public abstract class AbstractFloatList extends ImmutableList implements RandomAccess, SizedCollection {}
