/*
 * Callback that writes to a RandomAccessInputStream with an int argument and may throw
 * IOException.
 */
package com.telsaren.livevideochatcall;

import java.io.IOException;

public interface ValueWriter {
    void writeTo(RandomAccessInputStream randomAccessInputStream, int i) throws IOException;
}
