/*
 * Creates a Handler on the given Looper whose messages are asynchronous, so synchronization
 * barriers do not hold them back.
 */
package com.telsaren.livevideochatcall;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {
    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
