/*
 * Android Property whose get and set act on one target chosen by mode: a SwitchView's thumb
 * position, a BoundsState corner, or a View's bounds, alpha or clip bounds. Modes 1 and 2 each set
 * one corner of a BoundsState. They apply bounds to its target only when both corners have been
 * set the same number of times. Modes 3 to 5 set View bounds from a PointF, and get returns null
 * for modes 1 to 5.
 */
package com.telsaren.livevideochatcall;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

public final class ViewProperty extends Property {
    public final int mode;

    /**
     * str becomes the Property's name and cls its value type, while mode picks the branch in get
     * and set.
     */
    public ViewProperty(String str, int i, Class cls) {
        super(cls, str);
        this.mode = i;
    }

    @Override // android.util.Property
    public final Object get(Object obj) {
        switch (this.mode) {
            case 0:
                SwitchView switchView = (SwitchView) obj;
                return Float.valueOf(switchView.mThumbPosition);
            case 1:
                BoundsState boundsState = (BoundsState) obj;
                return null;
            case 2:
                BoundsState boundsState2 = (BoundsState) obj;
                return null;
            case 3:
                View view = (View) obj;
                return null;
            case 4:
                View view2 = (View) obj;
                return null;
            case 5:
                View view3 = (View) obj;
                return null;
            case 6:
                View view4 = (View) obj;
                return ViewUtils.IMPL.getAlpha(view4);
            default:
                // Any mode not listed above reads the view's clip bounds.
                return ((View) obj).getClipBounds();
        }
    }

    @Override // android.util.Property
    public final void set(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                SwitchView switchView = (SwitchView) obj;
                switchView.setThumbPosition(((Float) obj2).floatValue());
                return;
            case 1:
                BoundsState boundsState = (BoundsState) obj;
                PointF pointF = (PointF) obj2;
                boundsState.startX = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                boundsState.startY = round;
                // Counts the start points set so far. Bounds are applied only when the end count
                // matches, so a start and end pair lands as one change. For example, a start then
                // an end gives 1 and 1, so setBounds runs and both counts reset to 0.
                int i = boundsState.firstCount + 1;
                boundsState.firstCount = i;
                if (boundsState.secondCount == i) {
                    ViewUtils.setBounds(boundsState.target, boundsState.startX, round, boundsState.endX, boundsState.endY);
                    boundsState.firstCount = 0;
                    boundsState.secondCount = 0;
                    return;
                }
                return;
            case 2:
                BoundsState boundsState2 = (BoundsState) obj;
                PointF pointF2 = (PointF) obj2;
                boundsState2.endX = Math.round(pointF2.x);
                int round2 = Math.round(pointF2.y);
                boundsState2.endY = round2;
                int i2 = boundsState2.secondCount + 1;
                // Mirror of mode 1: an end point is applied once the start count matches.
                boundsState2.secondCount = i2;
                if (boundsState2.firstCount == i2) {
                    ViewUtils.setBounds(boundsState2.target, boundsState2.startX, boundsState2.startY, boundsState2.endX, round2);
                    boundsState2.firstCount = 0;
                    boundsState2.secondCount = 0;
                    return;
                }
                return;
            case 3:
                View view = (View) obj;
                PointF pointF3 = (PointF) obj2;
                // Moves the bottom-right corner to the rounded point and keeps left and top.
                ViewUtils.setBounds(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 4:
                View view2 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                // Moves the top-left corner to the rounded point and keeps right and bottom.
                ViewUtils.setBounds(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                return;
            case 5:
                View view3 = (View) obj;
                PointF pointF5 = (PointF) obj2;
                int round3 = Math.round(pointF5.x);
                int round4 = Math.round(pointF5.y);
                // Moves the view to the rounded point and keeps its current size. For example, the
                // point (10.4, 20.6) with width 100 and height 50 gives the bounds 10, 21, 110,
                // 71.
                ViewUtils.setBounds(view3, round3, round4, view3.getWidth() + round3, view3.getHeight() + round4);
                return;
            case 6:
                View view4 = (View) obj;
                float floatValue = ((Float) obj2).floatValue();
                ViewUtils.IMPL.setAlpha(view4, floatValue);
                return;
            default:
                ((View) obj).setClipBounds((Rect) obj2);
                return;
        }
    }
}
