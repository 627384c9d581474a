/*
 * Static pass-throughs returning the scaled horizontal and vertical scroll factors of the given
 * ViewConfiguration.
 */
package com.telsaren.livevideochatcall;

import android.view.ViewConfiguration;

public abstract class ScrollFactorCompat {
    public static float getHorizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float getVerticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
}
