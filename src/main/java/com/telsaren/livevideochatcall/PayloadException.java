package com.telsaren.livevideochatcall;

import java.io.Closeable;

/**
 * Keeps a caller-supplied payload alongside the message.
 */
public final class PayloadException extends BaseIoException {
    public final Object payload;

    public PayloadException(TokenStreamLocation paramTokenStreamLocation, String msg, Object payload) {
        // The location is passed on as a Closeable.
        super((Closeable) paramTokenStreamLocation, msg);
        this.payload = payload;
    }
    
}
