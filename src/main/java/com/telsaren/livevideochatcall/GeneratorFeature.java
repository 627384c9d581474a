package com.telsaren.livevideochatcall;

public enum GeneratorFeature implements Feature {
    CAN_WRITE_BINARY_NATIVELY,
    CAN_WRITE_FORMATTED_NUMBERS;

    /**
     * One bit per constant, by declaration order: the first is 1, the second is 2.
     */
    public final int bitMask = 1 << ordinal();

    @Override
    public final boolean enabledByDefault() {
        return false;
    }

    @Override
    public final int getMask() {
        return this.bitMask;
    }
}
