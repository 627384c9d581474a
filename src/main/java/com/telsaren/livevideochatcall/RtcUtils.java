package com.telsaren.livevideochatcall;

/** Names the calling thread for the audio manager's logs. */
public final class RtcUtils {
    public static String getThreadInfo() {
        return "@[name=" + Thread.currentThread().getName() + ", id=" + Thread.currentThread().getId() + "]";
    }
}
