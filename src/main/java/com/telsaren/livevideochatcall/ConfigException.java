/*
 * Unchecked exception that carries a message and, optionally, the cause it wraps, so callers need
 * not declare it.
 */
package com.telsaren.livevideochatcall;

/** Unchecked exception for configuration errors. */
public final class ConfigException extends RuntimeException {
  public ConfigException(String message) {
    super(message);
  }

  public ConfigException(String message, Throwable cause) {
    super(message, cause);
  }
}
