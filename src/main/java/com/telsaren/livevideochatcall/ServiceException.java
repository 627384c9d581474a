package com.telsaren.livevideochatcall;

/** A config service failure. */
public class ServiceException extends RuntimeException {
    public ServiceException(String message) {
        super(message);
    }
}
