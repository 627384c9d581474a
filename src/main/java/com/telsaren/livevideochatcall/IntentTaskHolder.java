/*
 * Pairs an Intent with its own TaskCompletionSource, created when the holder is built; both fields
 * are final.
 */
package com.telsaren.livevideochatcall;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentTaskHolder {
    public final TaskCompletionSource taskSource = new TaskCompletionSource<>();
    public final Intent intent;

    public IntentTaskHolder(Intent intent) {
        this.intent = intent;
    }
}
