/*
 * Jackson generator feature flags, each owning one bit by declaration order.
 * CAN_WRITE_BINARY_NATIVELY has mask 1 and CAN_WRITE_FORMATTED_NUMBERS has mask 2. Reordering the
 * constants changes the masks.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.util.JacksonFeature;


public enum GeneratorFeature implements JacksonFeature {
    CAN_WRITE_BINARY_NATIVELY,
    CAN_WRITE_FORMATTED_NUMBERS;

    public final int bitMask = 1 << ordinal();

    @Override
    public final boolean enabledByDefault() {
        return false;
    }

    @Override
    public final int getMask() {
        return this.bitMask;
    }

    @Override
    public final boolean enabledIn(int flags) {
        // Example: flags 3 enables both features, and flags 2 enables only
        // CAN_WRITE_FORMATTED_NUMBERS.
        return (flags & this.bitMask) != 0;
    }
}
