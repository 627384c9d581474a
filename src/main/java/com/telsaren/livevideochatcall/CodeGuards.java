/*
 * Helper that throws a RuntimeException for branches the code treats as impossible.
 */
package com.telsaren.livevideochatcall;

import java.util.regex.Pattern;

public abstract class CodeGuards {
  // The compiled pattern is discarded.
  static {
    Pattern.compile("[-_./;:]");
  }

  public static final void throwUnreachable() {
    throw new RuntimeException(
        "Internal error: this code path should never get executed");
  }
}
