package com.telsaren.livevideochatcall;

import io.github.crow_misia.mediasoup.Consumer;

/**
 * Links a mediasoup Consumer to its id and app data. All fields are final.
 */
public final class ConsumerEntry {
    public final AppData appData;
    public final Consumer consumer;
    public final String consumerId;

    public ConsumerEntry(String consumerId, Consumer consumer, AppData appData) {
        this.consumerId = consumerId;
        this.consumer = consumer;
        this.appData = appData;
    }
}
