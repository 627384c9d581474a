/*
 * Bridges the platform Animatable2.AnimationCallback to an AnimationListener by passing start and
 * end events unchanged to the delegate; AnimationListener.getPlatformCallback creates and caches
 * one per listener.
 */
package com.telsaren.livevideochatcall;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final AnimationListener mDelegate;

    public AnimationCallbackAdapter(AnimationListener animationListener) {
        super();
        this.mDelegate = animationListener;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.mDelegate.onAnimationEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.mDelegate.onAnimationStart(drawable);
    }
}
