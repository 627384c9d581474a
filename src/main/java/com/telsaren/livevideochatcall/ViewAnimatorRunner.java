/*
 * Starts and cancels a list of ViewAnimation objects as one group; the started flag turns repeated
 * start2 or cancel calls into no-ops until the other one runs. The startTime, interpolator and
 * listener fields are read only inside start2, so changing them afterwards has no effect on
 * animations already started.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class ViewAnimatorRunner {

    public boolean started;
    public Interpolator interpolator;
    public AnimationListener listener;
    public final ProxyAnimationListener updateListener=new ProxyAnimationListener(this);
    public final ArrayList animators=new ArrayList();
    /**
     * A value of -1 means no start time; only values of zero or more are passed to each animation.
     */
    public long startTime=-1;

    public final void cancel() {
        if (!this.started) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ((ViewAnimation) it.next()).cancel();
        }
        this.started = false;
    }

    public final void start2() {
        if (this.started) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ViewAnimation animation = (ViewAnimation) it.next();
            long time = this.startTime;
            if (time >= 0) {
                animation.setStartTime(time);
            }
            Interpolator currentInterpolator = this.interpolator;
            if (currentInterpolator != null) {
                // The view reference may come back null, so each view step is skipped for that
                // animation when it does.
                View view = (View) animation.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(currentInterpolator);
                }
            }
            if (this.listener != null) {
                animation.setUpdateListener(this.updateListener);
            }
            View view2 = (View) animation.viewRef.get();
            if (view2 != null) {
                view2.animate().start();
            }
        }
        this.started = true;
    }

}
