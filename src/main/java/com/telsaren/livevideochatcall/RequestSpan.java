package com.telsaren.livevideochatcall;

/** A span (see EventHandle) under the name the meeting's public methods use. */
public class RequestSpan extends PendingRequest {
    public RequestSpan(String name, java.util.Map attributes, EventHandle parent) {
        super(name, attributes, parent);
    }
}
