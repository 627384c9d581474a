package com.telsaren.livevideochatcall

import android.util.Log

/** Warnings from the audio device callbacks, formatted and written under the SDK's log tag. */
object AudioLog {
    fun warn(format: String, vararg args: Any?) {
        Log.w("VideoSDK", String.format(format, *args))
    }
}
