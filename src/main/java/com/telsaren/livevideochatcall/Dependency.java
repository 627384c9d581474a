package com.telsaren.livevideochatcall;

/** A component's requirement: the type and its kind (0 optional, 1 required, 2 set). */
public final class Dependency {
    public final Object type;
    public final int kind;

    public Dependency(Object type, int kind) {
        this.type = type;
        this.kind = kind;
    }
}
