package com.telsaren.livevideochatcall;

import java.io.Closeable;

public abstract class DispatcherBase extends ContextElement implements Closeable {
    static {
        // Runs once, when the class is loaded.
        NullChecks.checkKey(ContextElement.key, "baseKey");
    }
}
