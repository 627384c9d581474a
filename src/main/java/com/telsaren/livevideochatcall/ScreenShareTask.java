/*
 * Starts local screen sharing. It builds a screen capturer from the media-projection permission
 * intent, feeds its frames into a new video source and track on the room's peer connection
 * factory, and produces that track on the room's send transport with share app data. It then
 * announces the producer to the meeting state and registered handlers and starts a stats observer
 * for it. Timing spans for track creation and producer creation are opened and closed around those
 * steps through the room's event reporter. The caller's own span is ended as successful at the
 * very end.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import io.github.crow_misia.mediasoup.MediasoupException;
import io.github.crow_misia.mediasoup.Producer;

import java.util.ArrayList;

import org.json.JSONObject;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.ThreadUtils;

public final class ScreenShareTask implements Runnable {
    public final CallSession2 room;
    /**
     * One-element holder for the open "Creating Track" span; slot 0 is filled before capture
     * starts and set back to null once that span has ended.
     */
    public final EventHandle[] trackArray;
    public final EventHandle callback;
    public final Intent permissionIntent;
    /**
     * One-element holder for the "Creating Share Producer" span, used the same way as trackArray.
     */
    public final EventHandle[] producerArray;

    public ScreenShareTask(CallSession2 room, EventHandle[] trackArray, EventHandle callback, Intent permissionIntent, EventHandle[] producerArray) {
        this.room = room;
        this.trackArray = trackArray;
        this.callback = callback;
        this.permissionIntent = permissionIntent;
        this.producerArray = producerArray;
    }

    public void run() {
        CallSession2 room = ScreenShareTask.this.room;
        try {
            // A failure to open the span is only logged, so capture still goes ahead without it.
            trackArray[0] = room.eventReporter.startSpan("Creating Track", null, ScreenShareTask.this.callback);
        } catch (Exception ex) {
            Object[] args = new Object[1];
            ErrorReporter.getLogger("VideoSDK");
            args[0] = ex.getMessage();
            LogSink.error(args);
        }

        CameraFacing cameraFacing = room.cameraFacing;

        // Both checks require running on the thread the capture state's checker is bound to;
        // ThreadChecker throws when called from another thread.
        ErrorReporter.checkState();
        ThreadUtils.ThreadChecker checker = cameraFacing.threadChecker;
        checker.checkIsOnValidThread();

        ErrorReporter.checkState();
        checker.checkIsOnValidThread();

        PeerConnectionFactory factory = cameraFacing.factory;
        Context context = room.context;

        // The factory is created lazily on first use; the later read into factory1 picks up
        // whatever instance this call stored.
        if (factory == null) {
            cameraFacing.createFactory(context);
        }

        // An existing capturer is reused, so the permission intent only takes effect when no
        // capturer exists yet.
        if (cameraFacing.screenCapturer == null) {
            ErrorReporter.checkState();
            checker.checkIsOnValidThread();
            ProjectionCallback projectionCallback = new ProjectionCallback();
            Intent intent = ScreenShareTask.this.permissionIntent;
            cameraFacing.screenCapturer = new ScreenCapturerAndroid(intent, projectionCallback);
        }

        PeerConnectionFactory factory1 = cameraFacing.factory;
        // Passing true to createVideoSource marks the source as a screencast.
        cameraFacing.videoSource = factory1.createVideoSource(true);

        EglContextHolder.ensureInitialized();
        // Frames arrive on a dedicated "ScreenCaptureThread" that shares the EGL context,
        // initialized just before.
        SurfaceTextureHelper surfaceTextureHelper = SurfaceTextureHelper.create("ScreenCaptureThread", EglContextHolder.eglContext);

        // Capture uses the full screen size in pixels, e.g. a 1080x2340 display is captured at
        // 1080x2340.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        cameraFacing.screenCapturer.initialize(surfaceTextureHelper, context, cameraFacing.videoSource.getCapturerObserver());

        // Screen content is captured at 10 frames per second.
        int fps = 10;
        cameraFacing.screenCapturer.startCapture(width, height, fps);

        room.shareTrack = cameraFacing.factory.createVideoTrack("share", cameraFacing.videoSource);
        room.shareTrack.setEnabled(true);

        // Ending the track span and opening the producer span share one try, so if ending throws,
        // the producer span is never opened and producerArray[0] stays null.
        try {
            EventHandle track = trackArray[0];

            if (track != null) {
                room.eventReporter.endSpan(track, 2, "Track Generated");
                trackArray[0] = null;
            }

            producerArray[0] = room.eventReporter.startSpan("Creating Share Producer", null, ScreenShareTask.this.callback);
        } catch (Exception ex) {
            ErrorReporter.getLogger("VideoSDK");
            Object[] args = {ex.getMessage()};
            LogSink.error(args);
        }

        ArrayList producers = new ArrayList<>();
        try {
            MediaTransportListener closeHandler = new MediaTransportListener(room, 1);
            // The app data string marks this producer as a screen share. A MediasoupException is
            // only logged, and room.shareProducer is then not assigned by this call.
            room.shareProducer = room.sendTransport.produce(closeHandler, room.shareTrack, producers, null, "{\"share\":true}");
        } catch (MediasoupException e) {
            Logger2.log("Error in enableScreenShare() \n " + e.getMessage(), "ERROR");
            e.printStackTrace();
        }

        Producer shareProducer = room.shareProducer;
        CallController callController = (CallController) room.controller;

        // The new producer is sent first to the current meeting state, then to each registered
        // meeting handler.
        MeetingEventListener2 listener = new MeetingEventListener2(shareProducer, 16);
        ((LiveValue) callController.meetingState).dispatchTo(listener);

        for (MeetingEventHandler handler : (ArrayList<MeetingEventHandler>) ListenerRegistry.listeners) {
            handler.onLocalProducerAdded(room.shareProducer);
        }

        try {
            EventHandle shareProducerHandle = producerArray[0];

            if (shareProducerHandle != null) {
                room.eventReporter.endSpan(shareProducerHandle, 2, "Share Producer Created");
                producerArray[0] = null;
            }
        } catch (Exception ex) {
            Object[] args = new Object[1];
            ErrorReporter.getLogger("VideoSDK");
            args[0] = ex.getMessage();
            LogSink.error(args);
        }

        // Stats are only observed when a producer exists. With producer id "abc" and peer id "p1",
        // the name is "producer-abc" and the peerId is "producer-share-p1".
        if (room.shareProducer != null) {
            JSONObject appDataObject = new JSONObject();
            JsonUtils.put(appDataObject, "name", "producer-".concat(room.shareProducer.getId()));
            JsonUtils.put(appDataObject, "meetingId", room.meetingId);
            JsonUtils.put(appDataObject, "peerId", "producer-share-".concat(room.peerId));

            CallbackDispatcher statsDispatcher = ListenerRegistry.statsDispatcher;
            MeetingState meetingState = (MeetingState) ((LiveValue) callController.meetingState).getValue();
            String producerId = room.shareProducer.getId();
            AppData appData = statsDispatcher.observeStats((ProducerInfo) meetingState.producers.get(producerId), appDataObject);

            // A one-element counter starting at zero, shared with the stats listener.
            int[] count = {0};
            appData.start();
            appData.subscribe(new ProducerStatsListener(room, count, 1));
            // The observer is kept under the key "shareProducer" so it can be looked up later by
            // that key.
            room.statsObservers.put("shareProducer", appData);
        }

        // The outer span is ended as successful whenever a callback handle was given, regardless
        // of whether produce succeeded.
        if (ScreenShareTask.this.callback != null) {
            room.eventReporter.endSpan(ScreenShareTask.this.callback, 2, "Enable ScreenShare Successful");
        }
    }
}
