package com.telsaren.livevideochatcall;

/**
 * Event subscriber of the messaging auto-init (data-collection events); a handler that was
 * subscribed is removed with unsubscribe.
 */
public interface EventBus {
    void unsubscribe(EventHandler handler);
}
