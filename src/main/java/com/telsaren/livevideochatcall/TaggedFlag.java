/*
 * Immutable pairing of a label string with a boolean enabled flag, both set once.
 */
package com.telsaren.livevideochatcall;

public final class TaggedFlag {
    public final boolean enabled;
    public final String label;

    public TaggedFlag(String str, boolean z) {
        this.label = str;
        this.enabled = z;
    }
}
