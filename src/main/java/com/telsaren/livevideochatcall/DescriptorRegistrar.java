package com.telsaren.livevideochatcall;

/**
 * Has no instance members; its only effect is the static block.
 */
public final class DescriptorRegistrar implements DescriptorInitializer {
    // Runs the initialization when this class is loaded.
    static {
        ProtoDescriptors.ensureInitialized();
    }
}
