/*
 * Sends a setConsumerPreferredLayers request through the session's Protoo client to set the
 * spatial and temporal layers for one consumer, then dispatches a matching event through the
 * controller's event emitter. If the session has no client, it instead logs the error JSON for
 * code 3001 and hands it to every registered meeting handler. A CodecException from the request is
 * logged, reported and passed to the controller's error handling.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class SetConsumerLayersTask implements Runnable {
    public final CallSession2 session;
    public final String consumerId;
    public final int spatialLayer;
    public final int temporalLayer;

    public SetConsumerLayersTask(CallSession2 w, String str, int i, int i2) {
        this.session = w;
        this.consumerId = str;
        this.spatialLayer = i;
        this.temporalLayer = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String event = this.consumerId;
        int i = this.spatialLayer;
        int i2 = this.temporalLayer;
        CallSession2 session = this.session;
        // Resolved before the try so that the catch block can reach it.
        CallController controller = (CallController) session.controller;
        try {
            ProtooClient protoo = session.protooClient;
            if (protoo != null) {
                JSONObject jsonObject = new JSONObject();
                AppUtils2.put(jsonObject, "consumerId", event);
                AppUtils2.put(jsonObject, "spatialLayer", i);
                AppUtils2.put(jsonObject, "temporalLayer", i2);
                protoo.request("setConsumerPreferredLayers", jsonObject);
                ((LiveValue) controller.eventEmitter).dispatchTo(new MarginInsetsListener(event, i, i2, 1));
                return;
            }
            // Not joined yet: report error 3001 to the listeners.
            JSONObject errorJson = ErrorFactory.getErrorJson(3001);
            // When no JSON exists for the code, the task ends silently with nothing logged.
            if (errorJson != null) {
                try {
                    String string = errorJson.getString("message");
                    HashMap hashMap = new HashMap();
                    hashMap.put("error", "Error in setConsumerPreferredLayers() :: Action performed before meeting joined");
                    Logger2.logWithDetails(string, "ERROR", hashMap, true);
                    // The same error object goes to every registered handler in list order.
                    for (MeetingEventHandler handler : (ArrayList<MeetingEventHandler>) ListenerRegistry.listeners) {
                        handler.onSpeakerChanged(errorJson);
                    }
                    return;
                } catch (JSONException e) {
                    // A missing message field ends the task here, before any handler is notified.
                    ErrorReporter.report();
                    return;
                }
            } else {
                return;
            }
        } catch (CodecException e) {
            Logger2.logMessage("Error in setConsumerPreferredLayers() \n ProtooException " + e.getMessage(), "ERROR");
            e.printStackTrace();
            CallSession2.reportError(e);
            e.getMessage();
            // Runs after logging and reporting, so the error is recorded even if this call fails.
            controller.handleError();
        }
    }
}
