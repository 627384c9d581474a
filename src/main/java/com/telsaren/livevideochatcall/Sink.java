/*
 * A byte sink whose write takes byteCount bytes from an okio Buffer; close and flush declare no
 * checked exceptions.
 */
package com.telsaren.livevideochatcall;

import java.io.Closeable;
import java.io.Flushable;
import okio.Buffer;
import okio.Timeout;

public interface Sink extends Closeable, Flushable {

    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer source, long byteCount);

}
