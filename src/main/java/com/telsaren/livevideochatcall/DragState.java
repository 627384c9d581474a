/*
 * Mutable holder for a dragged view's position, index and selection flag.
 */
package com.telsaren.livevideochatcall;

import android.view.View;

public final class DragState {
    public float positionX;
    public float positionY;
    public int index;
    public View view;
    public boolean selected;
}
