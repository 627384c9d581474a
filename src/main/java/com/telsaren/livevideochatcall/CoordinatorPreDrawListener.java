package com.telsaren.livevideochatcall;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A {@link ViewTreeObserver.OnPreDrawListener} that lets the layout re-check its child views before each draw.
 */
public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final CoordinatorLayout layout;

  public CoordinatorPreDrawListener(CoordinatorLayout layout) {
    this.layout = layout;
  }

  @Override
  public final boolean onPreDraw() {
    layout.onChildViewsChanged(0);
    // Returning true lets this frame draw; false would cancel the pending draw.
    return true;
  }
}
