package com.telsaren.livevideochatcall;

/**
 * The log target AppLogger writes through: one shared instance, made with kind 0 on first use.
 */
public final class FallbackProviderFactory {
    public static FallbackProviderFactory sharedInstance;
    public final int kind;

    public FallbackProviderFactory(int kind) {
        this.kind = kind;
    }
}
