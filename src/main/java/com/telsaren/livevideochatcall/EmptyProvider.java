package com.telsaren.livevideochatcall;

import java.util.Collections;

/** The provider of a type with no scope state: an empty set. */
public final class EmptyProvider implements ValueProvider2 {
    public final int kind;

    public EmptyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return Collections.emptySet();
    }
}
