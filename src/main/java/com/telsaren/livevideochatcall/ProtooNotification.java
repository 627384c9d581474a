package com.telsaren.livevideochatcall;

/**
 * A protoo message: a request (id, method, data) the room sends, or a notification (method,
 * data). Callers also call it ProtooRequest and ProtooMessage.
 */
public final class ProtooNotification {
    public final long id;
    public final String method;
    public final Object data;
    public final boolean request;

    public ProtooNotification(long id, String method, Object data, boolean request) {
        this.id = id;
        this.method = method;
        this.data = data;
        this.request = request;
    }
}
