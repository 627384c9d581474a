package com.telsaren.livevideochatcall;

/**
 * Options of one PubSub publish. ActivityHolder.publishToPubSub sends persist as the "persist"
 * option; setRetain(true) asks the server to keep the message for later subscribers.
 */
public final class PublishOptions {
    public boolean persist;

    public void setRetain(boolean retain) {
        this.persist = retain;
    }
}
