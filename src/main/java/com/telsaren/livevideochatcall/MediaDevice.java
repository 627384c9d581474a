package com.telsaren.livevideochatcall;

/** A media device: its name (also its device id) and a value of its kind (a camera's facing). */
public class MediaDevice {
    public final String name;
    public final String deviceId;
    public final int value;

    public MediaDevice(String name, int value) {
        this.name = name;
        this.deviceId = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name;
    }
}
