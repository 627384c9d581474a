package com.telsaren.livevideochatcall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Routes call audio: the available devices (speaker, earpiece, wired headset), the selected one
 * and the active one. updateRoute recomputes the devices and applies the selection; the events
 * dispatcher (MultiTypeDispatcher 7, set by MainApplication) hears each change.
 */
public final class AudioController {
    /** the Bluetooth route starter; no Bluetooth headset is looked for */
    public static final class DeviceRouter {
        public boolean started;

        public void start() {
            started = true;
        }

        public void stop() {
            started = false;
        }

        /** looks again for a Bluetooth headset (there is none) */
        public void refresh() {
        }
    }

    public final Context context;
    public final AudioManager audioManager;
    public int state;
    /** "auto" lets a route change pick the speakerphone */
    public String mode = "auto";
    public MultiTypeDispatcher dispatcher;
    public boolean wiredHeadset;
    public AudioDevice preferredDevice = AudioDevice.NONE;
    public AudioDevice activeDevice = AudioDevice.NONE;
    public AudioDevice selectedDevice = AudioDevice.NONE;
    public final Set<AudioDevice> availableDevices = new HashSet<>();
    public final Set<AudioDevice> pendingDevices = new HashSet<>();
    public final DeviceRouter deviceRouter = new DeviceRouter();
    public final BroadcastReceiver headsetReceiver = new EventBroadcastReceiver(this, 1);

    public AudioController(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /** Recomputes the available devices and applies the selected (or default) one. */
    public void updateRoute() {
        availableDevices.clear();
        if (wiredHeadset) {
            availableDevices.add(AudioDevice.WIRED_HEADSET);
        } else {
            availableDevices.add(AudioDevice.SPEAKER_PHONE);
            availableDevices.add(AudioDevice.EARPIECE);
        }
        if (selectedDevice == AudioDevice.NONE || !availableDevices.contains(selectedDevice)) {
            selectedDevice = wiredHeadset ? AudioDevice.WIRED_HEADSET : AudioDevice.SPEAKER_PHONE;
        }
        applySelection();
    }

    public void selectDevice(AudioDevice device) {
        selectedDevice = device;
        applySelection();
    }

    /** Makes the selected device the active one and tells the device listener. */
    public void applySelection() {
        AudioDevice device = selectedDevice;
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        }
        activeDevice = device;
        // the events dispatcher set at start-up (MultiTypeDispatcher 7) tells the device listener
        if (dispatcher != null) {
            dispatcher.onEvent(activeDevice, new HashSet<>(availableDevices));
        }
    }
}
