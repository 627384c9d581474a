/*
 * Builds error JSON objects with an integer code and a text message. Every public method delegates
 * to createError, so all of them return the same shape.
 */
package com.telsaren.livevideochatcall;

import org.json.JSONException;
import org.json.JSONObject;

/** The engine's error objects: {code, message} by error code. */
public final class ErrorFactory {
    public static JSONObject createError(int code) {
        String message;
        switch (code) {
            case 3001:
                message = "Action performed before meeting joined";
                break;
            case 3007:
                message = "Error in changing webcam";
                break;
            // Codes without a fixed text get a generic message, so 4002 gives
            // {"code":4002,"message":"Error 4002"}.
            default:
                message = "Error " + code;
                break;
        }
        JSONObject error = new JSONObject();
        try {
            error.put("code", code);
            error.put("message", message);
        } catch (JSONException e) {
            return null;
        }
        return error;
    }

    public static JSONObject create(int code) {
        return createError(code);
    }

    public static JSONObject fromCode(int code) {
        return createError(code);
    }

    public static JSONObject getError(int code) {
        return createError(code);
    }

    public static JSONObject getErrorJson(int code) {
        return createError(code);
    }
}
