/*
 * Maps input f to (f - 1)^5 + 1, a curve that rises fast and then settles at 1; every type branch
 * computes the same value.
 */
package com.telsaren.livevideochatcall;

import android.view.animation.Interpolator;

public final class EaseOutQuintInterpolator implements Interpolator {

    public final int type;

    public EaseOutQuintInterpolator(int i) {
        this.type = i;
    }

    @Override
    public final float getInterpolation(float f) {
        float f2;
        switch (this.type) {
            case 0:
                f2 = f - 1.0f;
                // Example: f = 0.5 gives (-0.5)^5 + 1 = 0.96875, while f = 0 gives 0 and f = 1
                // gives 1.
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
            case 1:
                f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
            default:
                f2 = f - 1.0f;
                return (f2 * f2 * f2 * f2 * f2) + 1.0f;
        }
    }
}
