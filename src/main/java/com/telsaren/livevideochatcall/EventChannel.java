/*
 * Contract for a channel that reports whether it is connected and sends MeetingState items or
 * text.
 */
package com.telsaren.livevideochatcall;

public interface EventChannel {
    boolean isConnected();

    void sendItems(MeetingState... zoomStates);

    void sendText(String str);
}
