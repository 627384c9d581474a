package com.telsaren.livevideochatcall;

import org.json.JSONArray;

/** A source of consumer stats readings. */
public interface ConsumerStatsSource {
    JSONArray getStats();
}
