/*
 * Builds the component name of WorkManager's SystemJobService from the application context.
 */
package com.telsaren.livevideochatcall;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

/** Holds the component of {@link SystemJobService} used for scheduled jobs. */
public final class SystemJobInfoConverter {

  public static final int DEFAULT_VALUE = 0;

  static {
    // Runs once at class load, and the returned tag is discarded.
    androidx.work.Logger.tagWithPrefix("SystemJobInfoConverter");
  }

  public final ComponentName componentName;

  public SystemJobInfoConverter(Context context) {
    // The component takes its package from the application context.
    Context appContext = context.getApplicationContext();
    componentName = new ComponentName(appContext, SystemJobService.class);
  }
}
