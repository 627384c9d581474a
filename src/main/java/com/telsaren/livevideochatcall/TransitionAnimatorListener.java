/*
 * One animator listener with three roles, chosen by type. Type 0 keeps the Response2 owner's
 * mCurrentAnimators matched to running animators and removes each finished animator from the
 * MessageData. Type 1 forwards start, end and cancel to an AnimatorListener. Any other type, on
 * end, completes an insets animation and dispatches its end to the view.
 */
package com.telsaren.livevideochatcall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object owner;
    public final Object target;

    /**
     * target and view must match the casts made for the chosen type, or the callbacks throw
     * ClassCastException.
     */
    public TransitionAnimatorListener(Object target, View view, int i) {
        this.type = i;
        this.target = target;
        this.owner = view;
    }

    public TransitionAnimatorListener(Response2 response2, MessageData messageData) {
        this.type = 0;
        this.owner = response2;
        this.target = messageData;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 1:
                ((AnimatorListener) this.target).onAnimationCancel();
                return;
            default:
                // Types 0 and 2 or higher fall back to the adapter's empty default.
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                ((MessageData) this.target).remove(animator);
                ((Response2) this.owner).mCurrentAnimators.remove(animator);
                return;
            case 1:
                ((AnimatorListener) this.target).onAnimationEnd();
                return;
            default:
                InsetsAnimationCompat insetsAnimationCompat = (InsetsAnimationCompat) this.target;
                // The fraction is forced to 1 before the end is dispatched, so the view sees the
                // animation finished.
                insetsAnimationCompat.delegate.setFraction(1.0f);
                InsetsAnimationDispatcher.dispatchOnEnd((View) this.owner, insetsAnimationCompat);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                ((Response2) this.owner).mCurrentAnimators.add(animator);
                return;
            case 1:
                ((AnimatorListener) this.target).onStarted();
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}
