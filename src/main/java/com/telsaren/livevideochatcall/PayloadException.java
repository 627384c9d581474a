/*
 * BaseIoException subtype that carries an extra payload object alongside its message.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonParser;

import java.io.Closeable;

public final class PayloadException extends BaseIoException {
    public final Object payload;

    public PayloadException(JsonParser paramTokenStreamLocation, String msg, Object payload) {
        // JsonParser implements Closeable, so this cast selects the Closeable constructor rather
        // than the JsonParser one.
        super((Closeable) paramTokenStreamLocation, msg);
        this.payload = payload;
    }
    
}
