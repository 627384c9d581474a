package com.telsaren.livevideochatcall;

import android.content.Context;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Capturer;
import org.webrtc.Camera1Enumerator;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * The engine's WebRTC helper: the peer connection factory, camera and screen capturers and the
 * tracks made from them. value is the facing of the camera in use ("front" or "back").
 */
public final class CameraFacing {
    public static String value = "front";
    public final ThreadUtils.ThreadChecker threadChecker = new ThreadUtils.ThreadChecker();
    public PeerConnectionFactory factory;
    public ScreenCapturerAndroid screenCapturer;
    public Camera1Capturer camCapturer;
    public VideoSource videoSource;
    public AudioSource audioSource;

    public PeerConnectionFactory createFactory(Context context) {
        threadChecker.detachThread();
        if (factory == null) {
            factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        }
        return factory;
    }

    public AudioTrack createAudioTrack(Context context) {
        createFactory(context);
        audioSource = factory.createAudioSource();
        return factory.createAudioTrack("ARDAMSa0", audioSource);
    }

    /**
     * A camera track from the camera of the current facing, captured at the encoder preset's size
     * ("h480p_w640p" is 640x480) at 30 fps.
     */
    public VideoTrack createVideoTrack(Context context, String encoderConfig) {
        createFactory(context);
        Camera1Enumerator enumerator = new Camera1Enumerator(false);
        String[] deviceNames = enumerator.getDeviceNames();
        String deviceName = deviceNames.length > 0 ? deviceNames[0] : null;
        for (String name : deviceNames) {
            if (enumerator.OooO0OO(name) == "front".equals(value)) {
                deviceName = name;
                break;
            }
        }
        camCapturer = (Camera1Capturer) enumerator.createCapturer(deviceName, null);
        videoSource = factory.createVideoSource(false);
        EglContextHolder.ensureInitialized();
        camCapturer.initialize(SurfaceTextureHelper.create("CaptureThread", EglContextHolder.eglContext), context,
                videoSource.getCapturerObserver());
        int width = 640;
        int height = 480;
        if (encoderConfig != null && encoderConfig.matches("h\\d+p_w\\d+p")) {
            height = Integer.parseInt(encoderConfig.substring(1, encoderConfig.indexOf('p')));
            width = Integer.parseInt(encoderConfig.substring(encoderConfig.indexOf("_w") + 2, encoderConfig.length() - 1));
        }
        camCapturer.startCapture(width, height, 30);
        return factory.createVideoTrack("ARDAMSv0", videoSource);
    }

    /** Applies camera settings (a preset name) to the capturer. */
    public void apply(Object settings) {
        if (camCapturer != null && settings != null) {
            camCapturer.startCapture(640, 480, 30);
        }
    }
}
