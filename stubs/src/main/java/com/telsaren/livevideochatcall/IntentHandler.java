package com.telsaren.livevideochatcall;

import android.content.Intent;

/**
 * Stand-in for Firebase Messaging's intent-handling service base (renamed into the app package):
 * handles one delivered intent.
 */
public interface IntentHandler {
    void handleIntent(Intent intent);
}
