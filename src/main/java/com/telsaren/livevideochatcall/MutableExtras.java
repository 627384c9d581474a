/*
 * CreationExtras that starts as a copy of another's entries and then reads only its own map, so
 * later changes to the source extras do not reach it.
 */
package com.telsaren.livevideochatcall;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class MutableExtras extends CreationExtras {
  public MutableExtras() {
    this(CreationExtras.Empty.INSTANCE);
  }

  public MutableExtras(CreationExtras extras) {
    super();
    NullChecks.checkNotNullParameter(extras, "initialExtras");
    getMap$lifecycle_viewmodel_release().putAll(extras.getMap$lifecycle_viewmodel_release());
  }

  @Override
  public <T> T get(CreationExtras.Key<T> key) {
    return (T) getMap$lifecycle_viewmodel_release().get(key);
  }
}
