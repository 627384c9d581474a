package com.telsaren.livevideochatcall;

/** An entry LazySparseCache creates empty on first access to a key. */
public final class SparseEntry {}
