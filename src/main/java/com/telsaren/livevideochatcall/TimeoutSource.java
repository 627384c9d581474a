/*
 * Okio Source whose behaviour is chosen by its constructor. In mode 0 each read or close of the
 * wrapped Source runs between AsyncTimeout.enter and exit, so a call that outlasts the deadline
 * surfaces as a timeout exception. In mode 1 bytes are copied from an InputStream straight into
 * the sink buffer's tail segment after the Timeout's deadline is checked. Every method switches on
 * the mode and casts target and delegate to match.
 */
package com.telsaren.livevideochatcall;

import okio.AsyncTimeout;
import okio.Buffer;
import okio.Okio;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

import java.io.IOException;
import java.io.InputStream;

/**
 * Mode 0 guards a Source with an AsyncTimeout, and mode 1 adapts an InputStream. The types of
 * target and delegate change with the mode.
 */
public final class TimeoutSource implements Source {
    public final int mode;
    public final Object target;
    public final Object delegate;

    // Source that applies an AsyncTimeout to a delegate source.
    public TimeoutSource(AsyncTimeout timeout, Source source) {
        this.mode = 0;
        this.target = timeout;
        this.delegate = source;
    }

    // Source that reads from an InputStream, checking the timeout before each read.
    public TimeoutSource(InputStream input, Timeout timeout) {
        this.mode = 1;
        NullChecks.requireNonNull(input, "input");
        NullChecks.requireNonNull(timeout, "timeout");
        this.target = input;
        this.delegate = timeout;
    }

    @Override
    public final void close() throws IOException {
        int i = this.mode;
        Object obj = this.target;
        Object obj2 = this.delegate;
        switch (i) {
            case 0:
                // Entering schedules the timeout, and the close that follows is the call it
                // guards.
                AsyncTimeout t = (AsyncTimeout) obj;
                t.enter();
                try {
                    try {
                        ((Source) obj2).close();
                    } catch (IOException e) {
                        // exit reports whether the deadline passed; if it did, the IOException
                        // becomes the cause of a timeout exception, and otherwise it is rethrown
                        // unchanged.
                        boolean thrown = t.exit();
                        throw thrown ? t.access$newTimeoutException(e) : e;
                    }
                } catch (Throwable e2) {
                    // Any other throwable still goes through exit, so the timeout does not stay
                    // scheduled.
                    t.exit();
                    throw e2;
                }
                // A close that returned normally but finished after the deadline is still reported
                // as a timeout, with no cause.
                boolean timedOut = t.exit();
                if (timedOut) {
                    throw t.access$newTimeoutException(null);
                }
                return;
            default:
                ((InputStream) obj).close();
                return;
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) throws IOException {
        int i = this.mode;
        Object obj = this.target;
        Object obj2 = this.delegate;
        switch (i) {
            case 0:
                NullChecks.requireNonNull(sink, "sink");
                AsyncTimeout t = (AsyncTimeout) obj;
                t.enter();
                long readCount;
                try {
                    try {
                        // Reads are guarded exactly like close, and the count is returned only if
                        // exit reports no timeout.
                        readCount = ((Source) obj2).read(sink, byteCount);
                    } catch (IOException e) {
                        boolean thrown = t.exit();
                        throw thrown ? t.access$newTimeoutException(e) : e;
                    }
                } catch (Throwable e2) {
                    t.exit();
                    throw e2;
                }
                boolean timedOut = t.exit();
                if (!timedOut) {
                    return readCount;
                }
                throw t.access$newTimeoutException(null);
            default:
                NullChecks.requireNonNull(sink, "sink");
                // A zero-byte request returns 0 without touching the stream or the timeout, and
                // negative counts are rejected.
                if (byteCount == 0) {
                    return 0L;
                }
                if (byteCount < 0) {
                    throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
                }
                try {
                    ((Timeout) obj2).throwIfReached();
                    Segment segment = sink.writableSegment$okio(1);
                    // Example: with byteCount 10000 and segment limit 100, maxToCopy is min(10000,
                    // 8192 - 100) = 8092.
                    int maxToCopy = (int) Math.min(byteCount, 8192 - segment.limit);
                    int bytesRead = ((InputStream) obj).read(segment.data, segment.limit, maxToCopy);
                    // At end of stream, a tail segment with no unread bytes is unlinked from the
                    // buffer and recycled; -1 is returned in both cases.
                    if (bytesRead == -1) {
                        if (segment.pos != segment.limit) {
                            return -1L;
                        }
                        sink.head = segment.pop();
                        SegmentPool.recycle(segment);
                        return -1L;
                    }
                    // Advancing limit and the buffer size together keeps the sink's size equal to
                    // the bytes held in its segments.
                    segment.limit += bytesRead;
                    long totalBytes = sink.size();
                    sink.setSize$okio(totalBytes + bytesRead);
                    return bytesRead;
                } catch (AssertionError e) {
                    // Okio treats this Android getsockname AssertionError as an I/O failure and
                    // rethrows it as an IOException; other assertion errors propagate.
                    if (Okio.isAndroidGetsocknameError(e)) {
                        throw new IOException(e);
                    }
                    throw e;
                }
        }
    }

    @Override
    public final Timeout timeout() {
        switch (this.mode) {
            case 0:
                // Mode 0 exposes the AsyncTimeout itself, and mode 1 the Timeout passed to the
                // constructor.
                return (AsyncTimeout) this.target;
            default:
                return (Timeout) this.delegate;
        }
    }

    @Override
    public final String toString() {
        int i = this.mode;
        Object obj = this.target;
        Object obj2 = this.delegate;
        switch (i) {
            case 0:
                return "AsyncTimeout.source(" + ((Source) obj2) + ")";
            default:
                return "source(" + ((InputStream) obj) + ")";
        }
    }
}
