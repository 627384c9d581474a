/*
 * Streams one segment of a RandomAccessSource. Reading starts 4 bytes past the segment offset and
 * stops after the segment's length in bytes. Each read advances the position and passes it through
 * normalizePosition, then lowers remaining; once remaining is zero both read methods return -1.
 */
package com.telsaren.livevideochatcall;

import java.io.IOException;
import java.io.InputStream;

/**
 * InputStream implementation that reads sequentially from a file.
 */
public final class RandomAccessInputStream extends InputStream {
    public int position;
    public int remaining;
    public final RandomAccessSource source;

    public RandomAccessInputStream(RandomAccessSource source, SegmentInfo info) {
        this.source = source;
        // The first 4 bytes at the segment offset are skipped; data starts after them.
        this.position = source.normalizePosition(info.offset + 4);
        this.remaining = info.length;
    }

    @Override public int read(byte[] buffer, int offset, int byteCount) throws IOException {
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }
        // OR-ing keeps the sign bit, so a single test catches a negative offset or count.
        if ((offset | byteCount) < 0 || byteCount > buffer.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (remaining > 0) {
            // Example: with 3 bytes remaining and 10 requested, 3 are read and 3 returned.
            if (byteCount > remaining) {
                byteCount = remaining;
            }
            int pos = position;
            source.readFully(pos, buffer, offset, byteCount);
            pos += byteCount;
            position = source.normalizePosition(pos);
            remaining -= byteCount;
            return byteCount;
        }
        return -1;
    }

    @Override public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        // The one-byte read seeks and reads the underlying file directly rather than using
        // readFully.
        source.file.seek(position);
        int res = source.file.read();
        int pos = position + 1;
        position = source.normalizePosition(pos);
        remaining--;
        return res;
    }

}
