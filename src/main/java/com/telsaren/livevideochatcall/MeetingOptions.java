package com.telsaren.livevideochatcall;

import android.os.Build;

/** The join options of a meeting: initial mic/webcam state and the device info. */
public final class MeetingOptions {
    /** the device name sent with the join */
    public static final class DeviceInfo {
        public String getDeviceName() {
            return Build.MANUFACTURER + " " + Build.MODEL;
        }
    }

    public final boolean micEnabled;
    public final boolean webcamEnabled;
    /** true when the track is produced on join (muted means "start with it") */
    public final boolean audioMuted;
    public final boolean videoMuted;
    public final DeviceInfo deviceInfo = new DeviceInfo();

    public MeetingOptions(boolean micEnabled, boolean webcamEnabled) {
        this.micEnabled = micEnabled;
        this.webcamEnabled = webcamEnabled;
        this.audioMuted = micEnabled;
        this.videoMuted = webcamEnabled;
    }
}
