package com.telsaren.livevideochatcall;

/** Exception carrying only a message; base of ParseFailure. */
public class ContentException extends RuntimeException {
    public ContentException(String message) {
        super(message);
    }
}
