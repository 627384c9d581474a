package com.telsaren.livevideochatcall;

import org.json.JSONObject;

/** Hears each stats reading of a producer. */
public interface StatsListener {
    void onStatsChanged2(JSONObject stats);
}
