package com.telsaren.livevideochatcall;

public final class MutableExtras extends Extras {
  public MutableExtras() {
    this(EmptyExtras.INSTANCE);
  }

  /**
   * Starts with the given extras' entries. Passing null is rejected.
   */
  public MutableExtras(Extras extras) {
    super();
    NullChecks.checkNotNullParameter(extras, "initialExtras");
    map.putAll(extras.map);
  }
}
