/*
 * Serves MediaDataSource reads from a SeekableStream and tracks the stream position, so that
 * sequential reads need no seek. The size is reported as unknown (-1) and close does nothing. Any
 * failure sets the position to -1, which forces the next read to seek.
 */
package com.telsaren.livevideochatcall;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final SeekableStream stream;

    public StreamMediaDataSource(SeekableStream stream) {
        this.stream = stream;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return -1;
    }

    @Override
    public final int readAt(long offset, byte[] buffer, int start, int length) {
        int toRead;
        if (length == 0) {
            return 0;
        }
        if (offset < 0) {
            return -1;
        }
        try {
            long current = this.position;
            SeekableStream seekableStream = this.stream;
            if (current != offset) {
                // Requested offset lies beyond the data still available
                if (current >= 0 && offset >= current + seekableStream.value.available()) {
                    return -1;
                }
                seekableStream.seek(offset);
                this.position = offset;
            }
            // Caps the read at available(): a length of 4096 with 1000 bytes available reads at
            // most 1000.
            if (length > seekableStream.value.available()) {
                toRead = seekableStream.value.available();
            } else {
                toRead = length;
            }
            int read = seekableStream.read(buffer, start, toRead);
            // A negative result means end of stream and falls through to the same reset as an
            // IOException.
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException e) {
        }
        this.position = -1;
        return -1;
    }
}
