package com.telsaren.livevideochatcall;

import org.json.JSONObject;

/** Fills a request's JSON. */
public interface JsonFiller {
    void fill(JSONObject object);
}
