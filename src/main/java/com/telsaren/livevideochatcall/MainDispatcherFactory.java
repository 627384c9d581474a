/*
 * Reads the kotlinx.coroutines.main.delay system property when the class loads and touches the
 * matching coroutine delay source so its classes are initialized early. It keeps none of the
 * values it reads; DEFAULT_FLAG is the only field set.
 */
package com.telsaren.livevideochatcall;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.DefaultExecutor;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public abstract class MainDispatcherFactory {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        // If reading the property throws SecurityException, str stays null and the DefaultExecutor
        // branch is taken.
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
        }
        // Reads the delay implementation selected by the property so its class gets initialized.
        if (str == null || !Boolean.parseBoolean(str)) {
            DefaultExecutor fallbackExecutor = DefaultExecutor.INSTANCE;
        } else {
            // Reached only when parseBoolean returns true, which is case-insensitive, so "TRUE"
            // counts but "yes" or "1" do not.
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
            // If the main dispatcher is missing, getImmediate throws and
            // class initialization fails.
            MainCoroutineDispatcher immediateDispatcher = mainDispatcher.getImmediate();
            // A main dispatcher that does not implement Delay falls back to DefaultExecutor, as in
            // the property-false branch.
            if (!(mainDispatcher instanceof Delay)) {
                DefaultExecutor fallbackExecutor = DefaultExecutor.INSTANCE;
            } else {
                Delay delaySupport = (Delay) mainDispatcher;
            }
        }
    }
}
