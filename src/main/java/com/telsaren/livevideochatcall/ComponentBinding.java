package com.telsaren.livevideochatcall;

import java.util.Set;

/**
 * A component: the types it provides, its requirements, its mode (0 value, else set element)
 * and its scope (1 eager, 2 eager in the default app).
 */
public final class ComponentBinding {
    public final Set provides;
    public final Set requirements;
    public final int mode;
    public final int scope;

    public ComponentBinding(Set provides, Set requirements, int mode, int scope) {
        this.provides = provides;
        this.requirements = requirements;
        this.mode = mode;
        this.scope = scope;
    }
}
