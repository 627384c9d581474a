package com.telsaren.livevideochatcall;

/** A span (see EventHandle) under the name request-tracing callers use. */
public class PendingRequest extends EventHandle {
    public PendingRequest(String name, java.util.Map attributes, EventHandle parent) {
        super(name, attributes, parent);
    }
}
