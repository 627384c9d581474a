package com.telsaren.livevideochatcall;

/**
 * Implemented by the screens that need the meeting API keys; ImageDecodeTask calls it with the
 * holder whose data carries the keys.
 */
public interface ApiKeyCallback {
    void onKeysLoaded(BitmapHolder bitmapHolder);
}
