/*
 * Base for drawable animation listeners: subclasses must implement onAnimationEnd, while start is
 * optional, and getPlatformCallback builds an AnimationCallbackAdapter on first call and returns
 * that same object afterwards.
 */
package com.telsaren.livevideochatcall;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public abstract class AnimationListener {
    Animatable2.AnimationCallback mPlatformCallback;

    public abstract void onAnimationEnd(Drawable drawable);

    public void onAnimationStart(Drawable drawable) {
    }

    public Animatable2.AnimationCallback getPlatformCallback() {
        if (this.mPlatformCallback == null) {
            this.mPlatformCallback = new AnimationCallbackAdapter(this);
        }
        return this.mPlatformCallback;
    }
}
