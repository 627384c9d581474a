package com.telsaren.livevideochatcall;

/**
 * Activity lifecycle callbacks the meeting engine registers on the application at start-up
 * (kind 1). Nothing in the app reads what they see, so every callback only checks its arguments
 * (ActivityLifecycleAdapter).
 */
public final class ActivityLifecycleTracker extends ActivityLifecycleAdapter {
    public final int kind;

    public ActivityLifecycleTracker(int kind) {
        this.kind = kind;
    }
}
