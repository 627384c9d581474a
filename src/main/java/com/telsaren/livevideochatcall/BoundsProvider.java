/*
 * Abstract base whose subclasses each supply a Rect through getBounds.
 */
package com.telsaren.livevideochatcall;

import android.graphics.Rect;

public abstract class BoundsProvider {
    public abstract Rect getBounds();
}
