/*
 * Closeable under a project name; it declares nothing beyond close().
 */
package com.telsaren.livevideochatcall;

import java.io.Closeable;

public interface CloseableResource extends Closeable {
}
