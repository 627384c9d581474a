/*
 * A plain failure marker, which ClosedSignal extends with a cause.
 */
package com.telsaren.livevideochatcall;

public class FailureSignal {
  @Override
  public String toString() {
    return "Failed";
  }
}
