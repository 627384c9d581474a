// Stand-in for the mediasoup client (io.github.crow_misia.mediasoup, native SFU client; not served): only the members the app calls; transports, producers and consumers carry no media.
package io.github.crow_misia.mediasoup;

import java.util.List;

import org.webrtc.MediaStreamTrack;

public class SendTransport extends Transport {
    public interface Listener extends Transport.Listener {
        String onProduce(Transport transport, String kind, String rtpParameters, String appData);

        String onProduceData(Transport transport, String sctpStreamParameters, String label, String protocol, String appData);
    }

    private final Listener listener;

    SendTransport(Listener listener, String id) {
        super(listener, id);
        this.listener = listener;
    }

    /**
     * Unlike the native client, this stub ignores encodings and codecOptions, carries no media,
     * and gives every producer the fixed empty rtpParameters below instead of ones negotiated from
     * a local SDP offer.
     */
    public Producer produce(Producer.Listener producerListener, MediaStreamTrack track, List encodings,
            String codecOptions, String appData) throws MediasoupException {
        if (isClosed()) {
            throw new MediasoupException("SendTransport closed");
        }
        if (track == null) {
            throw new MediasoupException("missing track");
        }
        connectOnce();
        String kind = track.OooO0Oo();
        String rtpParameters = "{\"codecs\":[],\"encodings\":[],\"headerExtensions\":[],\"rtcp\":{}}";
        String data = appData == null ? "{}" : appData;
        String id = listener.onProduce(this, kind, rtpParameters, data);
        if (id == null || id.isEmpty()) {
            throw new MediasoupException("produce failed");
        }
        return new Producer(producerListener, id, kind, rtpParameters, data, track);
    }
}
