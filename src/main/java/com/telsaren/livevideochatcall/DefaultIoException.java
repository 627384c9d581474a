package com.telsaren.livevideochatcall;

/**
 * Base I/O exception with only a message and location.
 */
public final class DefaultIoException extends BaseIoException {
    
    public static final int TYPE_DEFAULT = 0;

    public DefaultIoException(TokenStreamLocation paramTokenStreamLocation, String msg) {
        super(paramTokenStreamLocation, msg);
    }

}
