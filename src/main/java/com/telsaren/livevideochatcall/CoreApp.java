package com.telsaren.livevideochatcall;

import java.util.HashMap;
import java.util.Map;

/**
 * An initialised app instance as ShutdownReceiver sees it (Firebase's app registry): every instance
 * by name in INSTANCES, which is only read or changed while holding LOCK; refresh sets up again
 * the parts that could not start before the user unlocked the device.
 */
public abstract class CoreApp {
    public static final Object LOCK = new Object();
    public static final Map INSTANCES = new HashMap();

    public abstract void refresh();
}
