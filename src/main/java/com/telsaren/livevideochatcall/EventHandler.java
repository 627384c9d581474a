/*
 * Callback base for MediaStreamInfo: subclasses must implement handle, while onEvent does nothing
 * unless overridden.
 */
package com.telsaren.livevideochatcall;

public abstract class EventHandler {
    public void onEvent(MediaStreamInfo streamInfo) {
    }

    public abstract void handle(MediaStreamInfo streamInfo);
}
