package com.telsaren.livevideochatcall;

import android.media.AudioManager;
import android.util.Log;

/**
 * Audio-focus listener of the call audio set-up (MainApplication requests transient voice-call
 * focus with it); focus changes are only logged.
 */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    @Override
    public void onAudioFocusChange(int focusChange) {
        Log.d("AudioFocusListener", "onAudioFocusChange: " + focusChange);
    }
}
