package com.telsaren.livevideochatcall;

/** Supplies an object. */
public interface Provider {
  /**
   * Gets the provided {@code Object}.
   *
   * @return the {@code Object} to be provided.
   */
  Object get();
}
