package com.telsaren.livevideochatcall;

import android.widget.ImageView;

import com.telsaren.livevideochatcall.AllActivty.OnetoOneActivity;

/**
 * Main-thread follow-ups: 7 a character joined, 8 a character left (the app has no character
 * listeners, so nothing more is told); 9 the 1:1 screen's mic icon shows the mic state, 450 ms
 * after a change (OnetoOneActivity.postDelayedAction).
 */
public final class DelayedAction implements Runnable {
    public final int kind;

    public DelayedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                Logger2.log("character joined", "INFO");
                return;
            case 8:
                Logger2.log("character left", "INFO");
                return;
            case 9: {
                ImageView speakerIcon = OnetoOneActivity.speakerIcon;
                if (speakerIcon != null) {
                    speakerIcon.setImageResource(OnetoOneActivity.micEnabled ? R.drawable.ic_microphone_on : R.drawable.ic_microphone_off);
                }
                return;
            }
        }
    }
}
