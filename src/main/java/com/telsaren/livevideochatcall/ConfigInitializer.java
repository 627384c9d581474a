package com.telsaren.livevideochatcall;

/**
 * Exists for its static block, which calls OooO0O0 once when the class loads.
 */
public final class ConfigInitializer implements RegistryInitializer {
    // Runs the initialization when this class is loaded.
    static {
        ExtensionRegistryLite.OooO0O0();
    }
}
