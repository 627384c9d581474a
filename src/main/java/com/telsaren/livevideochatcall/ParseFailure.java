/*
 * ContentException subtype that carries only a message.
 */
package com.telsaren.livevideochatcall;

public final class ParseFailure extends ContentException {
    public ParseFailure(String message) {
        super(message);
    }
}
