/*
 * Routes ValueAnimator frame updates to one of several handlers picked by an integer, so one
 * listener class serves different animations. The constructor fixes kind, target and extra. Each
 * onAnimationUpdate call casts target and extra to the types that kind expects, then passes them
 * on together with the animator.
 */
package com.telsaren.livevideochatcall;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Any value other than 0 or 1 falls through to the branch that invalidates a view's parent.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public AnimationUpdateHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // kind selects which animation this shared listener drives
        switch (this.kind) {
            case 0:
                AppBarLayout.OooO00o((AppBarLayout) this.target, (MaterialShapeDrawable) this.extra, valueAnimator);
                return;
            case 1:
                ExpandCollapseAnimationHelper.OooO00o((ExpandCollapseAnimationHelper) this.target, (Rect) this.extra, valueAnimator);
                return;
            // Needs target to be a HostWrapper whose host is a ViewHost with an attached view. On
            // every frame it invalidates that view's parent, and a wrong target type throws
            // ClassCastException.
            default:
                ((View) ((ViewHost) ((HostWrapper) this.target).host).view.getParent()).invalidate();
                return;
        }
    }
}
