package com.telsaren.livevideochatcall;

import okhttp3.Response;

/**
 * Error of one HTTP request: code is the HTTP status (0 when no answer came), errorBody the
 * server's error text, reason one of "responseFromServerError", "parseError", "connectionError".
 */
public final class ResponseError extends Exception {
    public Response response;
    public String errorBody;
    public int code;
    public String reason;

    public ResponseError(Response response) {
        this.response = response;
    }

    public ResponseError(Throwable cause) {
        super(cause);
    }
}
