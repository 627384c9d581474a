/*
 * Logs a FINEST record saying a context was null. A fresh AssertionError is attached so the record
 * carries the caller's stack trace, and nothing is allocated when FINEST is off.
 */
package com.telsaren.livevideochatcall;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AssertionLogger {
    public static final Logger LOGGER = Logger.getLogger(AssertionLogger.class.getName());

    public static void logNullContext() {
        Level level = Level.FINEST;
        Logger logger = LOGGER;
        if (logger.isLoggable(level)) {
            logger.log(level, "context is null", new AssertionError());
        }
    }
}
