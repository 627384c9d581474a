/*
 * Holds one shared ListWrapper around an immutable empty list, created once when the class
 * initializes.
 */
package com.telsaren.livevideochatcall;

import java.util.Collections;
import java.util.List;

public abstract class EmptyHolder2 {
    public static final ListWrapper EMPTY;

    static {
        List emptyList = Collections.emptyList();
        EMPTY = new ListWrapper(emptyList);
    }
}
