// Stand-in for the mediasoup client (io.github.crow_misia.mediasoup, native SFU client; not served): only the members the app calls; transports, producers and consumers carry no media.
package io.github.crow_misia.mediasoup;

import org.webrtc.AudioTrack;
import org.webrtc.MediaStreamTrack;
import org.webrtc.VideoTrack;

public class RecvTransport extends Transport {
    public interface Listener extends Transport.Listener {
    }

    RecvTransport(Listener listener, String id) {
        super(listener, id);
    }

    public Consumer consume(Consumer.Listener consumerListener, String id, String producerId, String kind,
            String rtpParameters, String appData) throws MediasoupException {
        if (isClosed()) {
            throw new MediasoupException("RecvTransport closed");
        }
        connectOnce();
        MediaStreamTrack track = "audio".equals(kind) ? new AudioTrack(id) : new VideoTrack(id);
        return new Consumer(consumerListener, id, producerId, kind, rtpParameters, appData == null ? "{}" : appData, track);
    }
}
