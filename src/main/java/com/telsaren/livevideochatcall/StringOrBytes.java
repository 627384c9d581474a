package com.telsaren.livevideochatcall;

import java.util.Objects;

/**
 * Marks whether a value was given as a {@link String} or as a byte array.
 */
public final class StringOrBytes {
  public final String text;
  // 0 for a string, 1 for a byte array
  public final int kind;

  /**
   * A null string is accepted and still recorded as kind 0.
   */
  public StringOrBytes(String text) {
    this.text = text;
    this.kind = 0;
  }

  /**
   * The array itself is not kept, and text stays null, so only kind marks it as bytes.
   */
  public StringOrBytes(byte[] bytes) {
    Objects.requireNonNull(bytes);
    this.text = null;
    this.kind = 1;
  }
}
