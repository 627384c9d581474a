/*
 * Chooses the insets animation backing by API level: from 30 up it wraps a platform animation,
 * below that a legacy implementation, both built from the same three arguments.
 */
package com.telsaren.livevideochatcall;

import android.os.Build;
import android.view.animation.Interpolator;

public final class InsetsAnimationCompat {
    public InsetsAnimationImpl mImpl;

    public InsetsAnimationCompat(int i, Interpolator interpolator, long j) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.mImpl = new InsetsAnimationImpl30(InsetsAnimationApi30.newAnimation(i, interpolator, j));
        } else {
            this.mImpl = new InsetsAnimationImplLegacy(i, interpolator, j);
        }
    }
}
