/*
 * Init, start and general error codes for the audio track, then for audio recording.
 */
package com.telsaren.livevideochatcall;

public enum AudioErrorCode {
    AUDIO_TRACK_INIT_ERROR,
    AUDIO_TRACK_START_ERROR,
    AUDIO_TRACK_ERROR,
    AUDIO_RECORD_INIT_ERROR,
    AUDIO_RECORD_START_ERROR,
    AUDIO_RECORD_ERROR
}
