package com.telsaren.livevideochatcall;

import android.content.Context;
import android.content.ContextWrapper;

/** Context wrapper with a check of the resources of a context. */
public abstract class ResourceCheckingContextWrapper extends ContextWrapper {
  public static final Object PLACEHOLDER = null;

  protected ResourceCheckingContextWrapper() {
    // The base context is null, so any inherited call that delegates to it throws until a base is
    // attached.
    super(null);
  }

  public static void checkResources(Context context) {
    if (!(context.getResources() instanceof ResourcesBase)) {
      context.getResources();
      int flags = DefaultOptions.DEFAULT_FLAGS;
    }
  }
}
