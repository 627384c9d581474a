package com.telsaren.livevideochatcall;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * An abstract class for receiving activity lifecycle notifications.
 *
 * <p>Subclasses can extend this class instead of implementing {@link
 * Application.ActivityLifecycleCallbacks} directly and override only the methods that are relevant
 * to them. Every callback here only checks its arguments for null.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks {

  /** Creates a new {@link ActivityLifecycleAdapter} instance. */
  public ActivityLifecycleAdapter() {}

  /**
   * Each override does nothing beyond its null check, so a subclass that overrides without calling
   * super also drops that check.
   */
  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    NullChecks.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityStarted(Activity activity) {
    NullChecks.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityResumed(Activity activity) {
    NullChecks.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityPaused(Activity activity) {
    NullChecks.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivityStopped(Activity activity) {
    NullChecks.checkNotNullParameter(activity, "activity");
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // outState is checked here, but savedInstanceState in onActivityCreated is not, because it is
    // null on an activity's first creation.
    NullChecks.checkNotNullParameter(activity, "activity");
    NullChecks.checkNotNullParameter(outState, "outState");
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    NullChecks.checkNotNullParameter(activity, "activity");
  }
}
