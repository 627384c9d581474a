/*
 * Single-method interface for anything that can supply an Iterator.
 */
package com.telsaren.livevideochatcall;

import java.util.Iterator;

public interface IteratorProvider {
    Iterator iterator();
}
