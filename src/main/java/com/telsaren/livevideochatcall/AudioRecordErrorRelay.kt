/*
 * Forwards WebRTC audio-record failures to one listener. Each failure is logged as a warning and
 * tagged with the matching AudioErrorCode for init, start or runtime errors. The same listener
 * also drives collect, which suspends the caller and passes the listener a context-bound wrapper
 * of the collector along with the raw continuation.
 */
package com.telsaren.livevideochatcall

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.webrtc.audio.JavaAudioDeviceModule

/**
 * Relays errors triggered from WebRTC's AudioRecord.
 */
class AudioRecordErrorRelay(val listener: BinaryOperation) : SuspendInvoker,
    JavaAudioDeviceModule.AudioRecordErrorCallback {
    override fun onWebRtcAudioRecordInitError(errorMessage: String) {
        AudioLog.warn("onWebRtcAudioRecordInitError: %s", errorMessage)
        listener.apply(AudioErrorCode.AUDIO_RECORD_INIT_ERROR, errorMessage)
    }

    override fun onWebRtcAudioRecordStartError(
        errorCode: JavaAudioDeviceModule.AudioRecordStartErrorCode,
        errorMessage: String
    ) {
        AudioLog.warn("onWebRtcAudioRecordStartError: %s. %s", errorCode, errorMessage)
        // The WebRTC start error code is only logged; the listener gets the generic start code and
        // the message.
        listener.apply(AudioErrorCode.AUDIO_RECORD_START_ERROR, errorMessage)
    }

    override fun onWebRtcAudioRecordError(errorMessage: String) {
        AudioLog.warn("onWebRtcAudioRecordError: %s", errorMessage)
        listener.apply(AudioErrorCode.AUDIO_RECORD_ERROR, errorMessage)
    }

    override suspend fun collect(collector: ValueCollector) {
        // The listener runs against a wrapper bound to the caller's context; the wrapper is always released.
        val safeCollector = SuspendBlock(collector, coroutineContext)
        try {
            // If the listener returns COROUTINE_SUSPENDED, the caller waits for the continuation
            // to be resumed; any other return value becomes the result at once.
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                listener.apply(safeCollector, continuation)
            }
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

}
