// Stand-in for the mediasoup client (io.github.crow_misia.mediasoup, native SFU client; not served): only the members the app calls; transports, producers and consumers carry no media.
package io.github.crow_misia.mediasoup;

public class MediasoupException extends Exception {
    public MediasoupException(String message) {
        super(message);
    }
}
