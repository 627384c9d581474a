package com.telsaren.livevideochatcall;

/** A config update message that could not be parsed. */
public final class ConfigParseException extends ServiceException {
    public ConfigParseException(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
