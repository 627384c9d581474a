/*
 * Abstract coroutine dispatcher that is also Closeable; loading the class checks the dispatcher
 * key.
 */
package com.telsaren.livevideochatcall;

import kotlinx.coroutines.CoroutineDispatcher;

import java.io.Closeable;

public abstract class DispatcherBase extends CoroutineDispatcher implements Closeable {
    static {
        NullChecks.checkKey(CoroutineDispatcher.Key, "baseKey");
    }
}
