// Stand-in for WebRTC (org.webrtc, native media engine; not served): only the members the app calls, no media.
package org.webrtc;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

/** Loads no native library; makes sources and tracks that carry no media. */
public class PeerConnectionFactory {
    private static volatile boolean initialized;
    private static final AtomicInteger trackIds = new AtomicInteger();

    public static class InitializationOptions {
        public final Context applicationContext;
        public final String fieldTrials;
        public final boolean enableInternalTracer;
        public final NativeLibraryLoader nativeLibraryLoader;
        public final String nativeLibraryName;
        public final Loggable loggable;
        public final Logging.Severity loggableSeverity;

        public InitializationOptions(Context applicationContext, String fieldTrials, boolean enableInternalTracer,
                NativeLibraryLoader nativeLibraryLoader, String nativeLibraryName, Loggable loggable,
                Logging.Severity loggableSeverity) {
            this.applicationContext = applicationContext;
            this.fieldTrials = fieldTrials;
            this.enableInternalTracer = enableInternalTracer;
            this.nativeLibraryLoader = nativeLibraryLoader;
            this.nativeLibraryName = nativeLibraryName;
            this.loggable = loggable;
            this.loggableSeverity = loggableSeverity;
        }

        public static class Builder {
            public final Context applicationContext;
            public String fieldTrials = "";
            public boolean enableInternalTracer;
            public NativeLibraryLoader nativeLibraryLoader;
            public Loggable injectableLogger;
            public Logging.Severity loggableSeverity;
            /** the same settings under their shrunk names */
            public String OooO00o = "";
            public boolean OooO0O0;
            public NativeLibraryLoader OooO0OO;
            public Loggable OooO0Oo;
            public Logging.Severity OooO0o0;

            public Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }
        }
    }

    public static class Builder {
        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }

    public static void initialize(InitializationOptions options) {
        // Only the context is stored and the flag set; the stub ignores every other option, unlike
        // WebRTC, which also loads the native library and applies field trials, tracer and logger
        // settings here.
        ContextUtils.initialize(options.applicationContext);
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        // The source argument is ignored, so the track is tied to no source, unlike WebRTC, which
        // builds the track from that source.
        return new VideoTrack(id);
    }

    public AudioSource createAudioSource() {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id);
    }

    /** stopAecDump() */
    public void OooOOO0() {
    }

    /** dispose() */
    public void OooO() {
    }

    /** stopInternalTracingCapture() */
    public static void OooOOO() {
    }

    /** shutdownInternalTracer() */
    public static void OooOO0o() {
    }
}
