package com.telsaren.livevideochatcall;

import android.os.Bundle;

/**
 * Receives an analytics event bundle (Crashlytics' analytics event logger).
 */
public interface EventListener {
    void onBundle(Bundle bundle);
}
