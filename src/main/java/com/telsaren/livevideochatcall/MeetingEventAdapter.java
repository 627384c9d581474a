/*
 * Gives each meeting callback an empty body, so a subclass overrides only the events it needs and
 * the rest stay no-ops.
 */
package com.telsaren.livevideochatcall;

import org.json.JSONObject;

public abstract class MeetingEventAdapter {
    public void onData(JSONObject jSONObject) {
    }

    public void onIdUpdated(String str) {
    }

    public void onLog(String str, InsetsViewHelper micRequest) {
    }

    public void onNotice(String str) {
    }

    public void onParticipantAdded(Participant participant) {
    }

    public void onParticipantRemoved(Participant participant) {
    }

    public void onResult(String str, CallableAdapter webcamRequest) {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onWarning(String str) {
    }
}
