package com.telsaren.livevideochatcall;

import io.github.crow_misia.mediasoup.Consumer;

/**
 * Links a mediasoup Consumer to the peer it consumes from and its app data. All fields are final.
 */
public final class ConsumerEntry {
    public final AppData appData;
    public final Consumer consumer;
    public final String peerId;

    public ConsumerEntry(String peerId, Consumer consumer, AppData appData) {
        this.peerId = peerId;
        this.consumer = consumer;
        this.appData = appData;
    }
}
