package com.telsaren.livevideochatcall;

import android.os.SystemClock;

import com.telsaren.livevideochatcall.AllActivty.AllCallActivity;
import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

import java.util.Locale;

/**
 * Posted on the call screen's main handler once the room's session count has arrived after the
 * join (kind 17 one-to-one, kind 18 group). It shows the call time in tv_callTime and posts itself
 * again every second; the screens remove it from the handler when the call fails or stops.
 */
public final class ActivityTask implements Runnable {
    public final BaseActivity activity;
    public final int kind;
    public long startedAt;

    public ActivityTask(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (startedAt == 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
        long seconds = (SystemClock.elapsedRealtime() - startedAt) / 1000;
        String text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        switch (kind) {
            case 17: {
                OnetoOneActivity onetoOneActivity = (OnetoOneActivity) activity;
                if (onetoOneActivity.callTimeText != null) {
                    onetoOneActivity.callTimeText.setText(text);
                }
                onetoOneActivity.mainHandler.postDelayed(this, 1000);
                return;
            }
            default: {
                AllCallActivity allCallActivity = (AllCallActivity) activity;
                if (allCallActivity.callTimeText != null) {
                    allCallActivity.callTimeText.setText(text);
                }
                allCallActivity.mainHandler.postDelayed(this, 1000);
                return;
            }
        }
    }
}
