/*
 * Final BaseIoException subtype with a single constructor that takes a parser and a message.
 */
package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.core.JsonParser;

public final class DefaultIoException extends BaseIoException {
    
    public static final int TYPE_DEFAULT = 0;

    public DefaultIoException(JsonParser paramTokenStreamLocation, String msg) {
        super(paramTokenStreamLocation, msg);
    }

}
