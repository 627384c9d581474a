/*
 * Single-method callback that is handed one JSONObject.
 */
package com.telsaren.livevideochatcall;

import org.json.JSONObject;

public interface JsonCallback {
    void onResult(JSONObject errorMsg);
}
