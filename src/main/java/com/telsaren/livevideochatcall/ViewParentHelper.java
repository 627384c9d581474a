/*
 * Static helpers that pass each nested-scroll event straight to the matching callback of the given
 * ViewParent, returning its answer for the boolean ones. They add no checks, so a null parent
 * throws NullPointerException.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import android.view.ViewParent;

/** Forwards nested scrolling calls to a {@link ViewParent}. */
public abstract class ViewParentHelper {

  public static void dispatchNestedPreScroll(
      ViewParent target,
      View child,
      final int dx,
      final int dy,
      final int[] consumed) {
    // The parent writes the dx and dy it takes into consumed[0] and consumed[1], and the child
    // scrolls only the rest.
    target.onNestedPreScroll(child, dx, dy, consumed);
  }

  public static void dispatchNestedScroll(
      ViewParent target,
      View child,
      final int dxConsumed,
      final int dyConsumed,
      final int dxUnconsumed,
      final int dyUnconsumed) {
    target.onNestedScroll(child, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
  }

  public static boolean dispatchNestedFling(
      ViewParent target, View target1, float velocityX, float velocityY, boolean consumed) {
    // consumed tells the parent whether the child already acted on the fling.
    return target.onNestedFling(target1, velocityX, velocityY, consumed);
  }

  public static boolean dispatchNestedPreFling(
      ViewParent target, View target1, float velocityX, float velocityY) {
    return target.onNestedPreFling(target1, velocityX, velocityY);
  }

  /**
   * In Android's nested-scroll protocol, onNestedScrollAccepted and onStopNestedScroll follow only
   * a true result here.
   */
  public static boolean dispatchStartNestedScroll(
      ViewParent parent, View view, View target, int nestedScrollAxes) {
    return parent.onStartNestedScroll(view, target, nestedScrollAxes);
  }

  public static void dispatchNestedScrollAccepted(
      ViewParent parent, View view, View target, int nestedScrollAxes) {
    parent.onNestedScrollAccepted(view, target, nestedScrollAxes);
  }

  public static void dispatchStopNestedScroll(ViewParent parent, View target) {
    parent.onStopNestedScroll(target);
  }
}
