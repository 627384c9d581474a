/*
 * Reads ahead in an okio BufferedSource without consuming it, by copying bytes out of the
 * upstream's own buffer starting at offset pos and asking the upstream for more data as needed. It
 * records the buffer's head segment and that segment's position, and any read finds the peek
 * invalid once upstream reads have moved either one. Closing only stops this peek, and timeouts
 * are the upstream's.
 */
package com.telsaren.livevideochatcall;

import java.io.IOException;

import okio.Buffer;
import okio.BufferedSource;
import okio.Segment;
import okio.Source;
import okio.Timeout;

public final class PeekSource implements Source {

    public Segment expectedSegment;

    public int expectedSegmentPos;

    public final Buffer buffer;
    public boolean closed;
    public long pos;

    public final BufferedSource upstream;

    public PeekSource(BufferedSource bodySource) {
        NullChecks.checkNotNullParameter(bodySource, "upstream");
        this.upstream = bodySource;
        Buffer upstreamBuffer = bodySource.getBuffer();
        this.buffer = upstreamBuffer;
        Segment segment = upstreamBuffer.head;
        this.expectedSegment = segment;
        // A value of -1 marks a buffer that was empty at creation; the first read that finds a
        // head segment adopts it as the expected one.
        this.expectedSegmentPos = segment != null ? segment.pos : -1;
    }

    @Override // okio.Source
    public void close() {
        this.closed = true;
    }

    @Override // okio.Source
    public long read(Buffer sink, long byteCount) throws IOException {
        Segment segment;
        NullChecks.checkNotNullParameter(sink, "sink");
        if (!(byteCount >= 0)) {
            String concatLong = FragmentVisibilityUtils.concatLong(byteCount, "byteCount < 0: ");
            throw new IllegalArgumentException(concatLong.toString());
        }
        if (!(!this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Segment expected = this.expectedSegment;
        Buffer buffer = this.buffer;
        // The upstream buffer must still start where it did when this peek began
        if (expected != null && (expected != (segment = buffer.head) || this.expectedSegmentPos != segment.pos)) {
            throw new IllegalStateException("Peek source is invalid because upstream source was used".toString());
        }
        // A zero count returns only after the closed and validity checks, without touching the
        // upstream.
        if (byteCount == 0) {
            return 0L;
        }
        // Asks the upstream to buffer at least one byte past the peek position; for example, at
        // pos 10 the buffer must hold 11 bytes. A false result means the upstream is exhausted, so
        // -1 is returned.
        long required = this.pos + 1;
        if (!this.upstream.request(required)) {
            return -1L;
        }
        if (this.expectedSegment == null && (segment = buffer.head) != null) {
            this.expectedSegment = segment;
            this.expectedSegmentPos = segment.pos;
        }
        // Copies whichever is smaller, the amount asked for or what is buffered beyond pos: with
        // 8192 bytes buffered, pos at 8000 and a byteCount of 500, it copies 192.
        long min = Math.min(byteCount, buffer.size() - this.pos);
        buffer.copyTo(sink, this.pos, min);
        this.pos += min;
        return min;
    }

    @Override // okio.Source
    public Timeout timeout() {
        return this.upstream.timeout();
    }
}
