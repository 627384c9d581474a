/*
 * Holds two shared FieldTag constants, numbered 2 and 3, named message and code.
 */
package com.telsaren.livevideochatcall;

public abstract class ErrorFields {
  public static final FieldTag MESSAGE_FIELD = FieldTag.of(2,
      0b10010, "message");
  public static final FieldTag CODE_FIELD = FieldTag.of(3,
      0b11000, "code");
}
