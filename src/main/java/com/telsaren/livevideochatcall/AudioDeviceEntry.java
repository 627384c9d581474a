package com.telsaren.livevideochatcall;

/** An audio output device, named as its AudioDevice. */
public final class AudioDeviceEntry extends MediaDevice {
    public AudioDeviceEntry(AudioDevice device) {
        super(device.name(), 0);
    }
}
