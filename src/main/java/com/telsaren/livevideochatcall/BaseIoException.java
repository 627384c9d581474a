package com.telsaren.livevideochatcall;

import java.io.Closeable;
import java.lang.annotation.Annotation;

/**
 * Every constructor passes its arguments on to ProcessingException unchanged, with either a
 * location or a Closeable as source.
 */
public class BaseIoException extends ProcessingException {
    public BaseIoException(TokenStreamLocation paramTokenStreamLocation, String msg) {
        super(paramTokenStreamLocation, msg);
        Annotation[] annotations = ClassUtil.EMPTY_ANNOTATIONS;
    }

    public BaseIoException(Closeable closeable, String msg) {
        super(closeable, msg);
    }

    public BaseIoException(Closeable closeable, String msg, ProcessingLocation processingLocation) {
        super(closeable, msg, processingLocation);
    }

    public BaseIoException(Closeable closeable, String msg, Throwable th) {
        super(closeable, msg, th);
    }
}
