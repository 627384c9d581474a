package com.telsaren.livevideochatcall;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON answer of one meeting-service request, by kind: 0 create room -> the new "roomId";
 * 1 get token -> the "token"; 19 sessions of a room -> the number of sessions listed in "data".
 * The value goes to the result handler; an error is shown as a toast by MeetingCreator.
 */
public final class HttpCallback {

    public final ResultHandler result;
    public final MeetingCreator creator;
    public final int kind;

    public HttpCallback(ResultHandler result, MeetingCreator creator, int kind) {
        this.result = result;
        this.creator = creator;
        this.kind = kind;
    }

    public void onResponse(JSONObject response) {
        switch (kind) {
            case 0:
                result.handleResult(response.optString("roomId"));
                return;
            case 1:
                result.handleResult(response.optString("token"));
                return;
            default:
                JSONArray data = response.optJSONArray("data");
                result.handleResult(Integer.valueOf(data != null ? data.length() : 0));
                return;
        }
    }

    public void onError(ResponseError error) {
        MeetingCreator.showError(creator, error);
    }
}
