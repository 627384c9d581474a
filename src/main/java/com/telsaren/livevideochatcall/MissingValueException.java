/*
 * NullPointerException subtype that can be thrown with or without a message.
 */
package com.telsaren.livevideochatcall;

public final class MissingValueException extends NullPointerException {

  public MissingValueException() { }

  public MissingValueException(String message) {
    super(message);
  }
}
