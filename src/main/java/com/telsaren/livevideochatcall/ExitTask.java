package com.telsaren.livevideochatcall;

import android.os.Process;

/**
 * Posted 500 ms after the exit dialog's exit button has called finishAffinity (MainClickListener
 * 6, 15 and 16 post kinds 5, 6 and 4): ends the app's process. The three kinds do the same.
 */
public final class ExitTask implements Runnable {
    public final int kind;

    public ExitTask(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 4:
                Process.killProcess(Process.myPid());
                return;
            case 5:
                Process.killProcess(Process.myPid());
                return;
            default:
                Process.killProcess(Process.myPid());
                return;
        }
    }
}
