/*
 * Parses the consumer's stats string into a JSON array only when a check on the consumer returns
 * false, otherwise returning null.
 */
package com.telsaren.livevideochatcall;

import io.github.crow_misia.mediasoup.Consumer;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConsumerStatsReader implements ConsumerStatsSource {
    public int count;
    public int state;
    public Consumer consumer;
    public int limit;
    public int offset;


    @Override
    public final JSONArray getStats() {
        // Stays null when the check passes or parsing throws, so callers must accept a null
        // result.
        JSONArray consumStates = null;
        try {
            // consumer must be set first; a null consumer throws here, outside the caught
            // JSONException.
            if (!consumer.OooOO0O()) {
                consumStates = new JSONArray(consumer.OooOOO());
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return consumStates;
    }
}
