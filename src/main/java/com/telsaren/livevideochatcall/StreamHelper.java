package com.telsaren.livevideochatcall;

import java.io.Closeable;
import java.io.IOException;

/** Closes a stream and ignores a failure to close it. */
public final class StreamHelper {
    private StreamHelper() {
    }

    public static void close(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }
}
