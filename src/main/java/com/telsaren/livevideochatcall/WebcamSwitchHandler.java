/*
 * Receives the WebRTC camera-switch outcome for one requested webcam. On success it clears the
 * controller's switching flag, records the camera facing derived from the device id and the
 * selected webcam, and completes any pending request with status 2. On failure it tells the
 * controller, clears the flag and completes the request with status 3. If an error object for code
 * 3007 is found, it also logs that error and passes it to every handler registered in
 * ListenerRegistry.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.CameraVideoCapturer;

public final class WebcamSwitchHandler implements CameraVideoCapturer.CameraSwitchHandler {

    public final CallSession2 callSession;

    public final NamedEntry webcam;

    public final PendingRequest listener;

    public WebcamSwitchHandler(CallSession2 callSession, NamedEntry webcam, PendingRequest listener) {
        this.callSession = callSession;
        this.webcam = webcam;
        this.listener = listener;
    }

    @Override
    public final void onCameraSwitchError(String str) {
        ErrorReporter.logError(str);
        CallSession2 callSession = this.callSession;
        ((CallController) callSession.controller).onWebcamChangeFailed();
        ((CallController) callSession.controller).setSwitchingWebcam(false);
        JSONObject error = ErrorFactory.getError(3007);
        PendingRequest pendingRequest = this.listener;
        // With no pending request there is nothing to complete, but the controller has already
        // been updated above.
        if (pendingRequest != null) {
            callSession.eventReporter.finishRequest(pendingRequest, 3, "Change Webcam Failed \n " + str);
        }
        // A null error object skips both the logging and the handler calls.
        if (error != null) {
            try {
                String string = error.getString("message");
                HashMap hashMap = new HashMap<>();
                hashMap.put("error", "Error in changeWebcam :: Not able to change webcam");
                hashMap.put("errorMessage", "Error in changeWebcam :: " + str);
                Logger2.log(string, "ERROR", hashMap, true);
                for (MeetingEventHandler handler : (ArrayList<MeetingEventHandler>) ListenerRegistry.listeners) {
                    handler.onError(error);
                }
            } catch (JSONException e) {
                ErrorReporter.logException();
            }
        }
    }

    @Override
    public final void onCameraSwitchDone() {
        CallSession2 callSession = this.callSession;
        ((CallController) callSession.controller).setSwitchingWebcam(false);
        // The facing is derived from the new webcam's device id before that webcam is stored as
        // the selected one.
        CameraFacing.value = StringJoiner.facingOf(this.webcam.deviceId);
        MeetingFactory.selectedWebcam = this.webcam;
        PendingRequest pendingRequest = this.listener;
        if (pendingRequest != null) {
            callSession.eventReporter.finishRequest(pendingRequest, 2, "Change Webcam Successful");
        }
    }
}
