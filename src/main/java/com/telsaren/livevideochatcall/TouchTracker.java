/*
 * Holds state for following touches: a callback, a context, a VelocityTracker slot, a velocity,
 * pointer ids, a touch slop, a two-int edge-size array and two HistoryBuffer objects built with 9.
 * Only the constructor exists, and it sets these starting values.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.view.VelocityTracker;

public final class TouchTracker {
    public final SignalingRequest callback;
    public int activePointer;
    public final Context context;
    public int touchSlop;
    public final int[] edgeSizes;
    public final HistoryBuffer historyX;
    public final HistoryBuffer historyY;
    public VelocityTracker velocityTracker;
    public float velocity;
    public int downPointer;

    public TouchTracker(Context context, SignalingRequest cb) {
        HistoryBuffer hx = new HistoryBuffer(9);
        HistoryBuffer hy = new HistoryBuffer(9);
        // Both pointer ids and the touch slop start at -1.
        this.activePointer = -1;
        this.downPointer = -1;
        this.touchSlop = -1;
        this.edgeSizes = new int[]{Integer.MAX_VALUE, 0};
        this.context = context;
        this.callback = cb;
        this.historyX = hx;
        this.historyY = hy;
    }



}
