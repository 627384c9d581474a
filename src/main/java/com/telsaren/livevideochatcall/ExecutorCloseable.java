/*
 * close runs shutdown, which by default returns defaultShutdownMode's result, then waits on it for
 * up to ten seconds.
 */
package com.telsaren.livevideochatcall;

import java.io.Closeable;
import java.util.concurrent.TimeUnit;

public interface ExecutorCloseable extends Closeable {
  default ExportResult defaultShutdownMode() {
    return ExportResult.DEFAULT;
  }

  @Override
  default void close() {
    shutdown().await(10L, TimeUnit.SECONDS);
  }

  default ExportResult shutdown() {
    return defaultShutdownMode();
  }
}
