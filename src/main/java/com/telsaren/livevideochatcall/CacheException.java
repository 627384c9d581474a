package com.telsaren.livevideochatcall;

/** Checked exception with a message and an optional cause. */
public final class CacheException extends Exception {

  public CacheException(String message) {
    super(message);
  }

  /**
   * Keeps the underlying failure as the cause for stack traces.
   */
  public CacheException(String message, Throwable cause) {
    super(message,cause);
  }

}
