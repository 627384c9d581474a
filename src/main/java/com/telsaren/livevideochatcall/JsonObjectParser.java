/*
 * Builds a ResultSnapshot from a JSONObject with help from a ModelFactory, failing with
 * JSONException.
 */
package com.telsaren.livevideochatcall;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonObjectParser {
    ResultSnapshot parse(ModelFactory modelFactory, JSONObject json) throws JSONException;
}
