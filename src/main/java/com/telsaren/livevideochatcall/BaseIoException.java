/*
 * Exception type for JSON mapping failures, built on Jackson's JsonMappingException. Each
 * constructor passes its arguments unchanged to the matching superclass constructor. The processor
 * is given either as a JsonParser or as a Closeable, optionally with a JsonLocation or a cause.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.JsonMappingException;

import java.io.Closeable;

public class BaseIoException extends JsonMappingException {
    public BaseIoException(JsonParser paramTokenStreamLocation, String msg) {
        super(paramTokenStreamLocation, msg);
    }

    public BaseIoException(Closeable closeable, String msg) {
        super(closeable, msg);
    }

    public BaseIoException(Closeable closeable, String msg, JsonLocation processingLocation) {
        super(closeable, msg, processingLocation);
    }

    public BaseIoException(Closeable closeable, String msg, Throwable th) {
        super(closeable, msg, th);
    }
}
