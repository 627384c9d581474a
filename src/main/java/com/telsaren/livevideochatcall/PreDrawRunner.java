/*
 * Runs an action once, just before the view next draws, then unhooks itself. register adds one
 * instance as both pre-draw and attach-state listener. onPreDraw removes both listeners and runs
 * the action, while detaching removes both without running it.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    /**
     * Refreshed in onViewAttachedToWindow, since attaching can give the view a new observer and
     * leave the stored one dead.
     */
    public ViewTreeObserver viewTreeObserver;
    public final View view;

    public PreDrawRunner(View view, Runnable action) {
        this.view = view;
        this.viewTreeObserver = view.getViewTreeObserver();
        this.action = action;
    }

    public static void register(View view, Runnable action) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        if (action == null) {
            throw new NullPointerException("runnable == null");
        }
        PreDrawRunner listener = new PreDrawRunner(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        // A dead observer throws on removal, so the view's current observer is used instead.
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        // Listeners are removed before the action runs, so the action fires at most once per
        // register call.
        this.action.run();
        // Returning true lets the pending draw go ahead.
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        this.viewTreeObserver = view.getViewTreeObserver();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        if (this.viewTreeObserver.isAlive()) {
            this.viewTreeObserver.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
