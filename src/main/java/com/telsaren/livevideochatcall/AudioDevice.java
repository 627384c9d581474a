package com.telsaren.livevideochatcall;

/** The audio routes of a call. */
public enum AudioDevice {
    SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE
}
