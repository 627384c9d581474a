package com.telsaren.livevideochatcall;

/** A {@link ConfigBase} backed by {@link ImmutableKeyValueMap#EMPTY}. */
public final class DefaultConfig extends ConfigBase {
  /**
   * A shared instance with no default values. Callers that need defaults construct their own
   * instance.
   */
  public static final DefaultConfig DEFAULT = new DefaultConfig(ImmutableKeyValueMap.EMPTY);

  public DefaultConfig(ImmutableKeyValueMap defaultValues) {
    super(defaultValues);
  }
}
