/*
 * Buffered sink that collects writes in a Buffer2 and passes the bytes on to the wrapped Sink.
 * After each write, emitCompleteSegments forwards only the bytes in full segments, so a partial
 * tail stays buffered until emit, flush or close. Each write method except writeAll checks the
 * closed flag first and throws IllegalStateException once the sink is closed. close forwards what
 * remains, closes the wrapped sink even if forwarding failed, and rethrows the first error.
 */
package com.telsaren.livevideochatcall;

import java.io.OutputStream;
import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferSink {
    /**
     * Created and owned by this sink. Bytes written here reach the wrapped sink only when they are
     * emitted.
     */
    public final Buffer2 buffer;
    /**
     * Set only in close. The write, emit and flush methods check it first.
     */
    public boolean closed;
    public final Sink sink;

    @Override
    public final Buffer2 buffer() {
        return this.buffer;
    }

    public RealBufferedSink(Sink sink) {
        NullChecks.checkNotNull(sink, "sink");
        this.sink = sink;
        this.buffer = new Buffer2();
    }

    public final void writeIntLe(int i) {
        // true ^ closed is just !closed, so the check passes only while the sink is open.
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeInt(ResultChecker.reverseBytes(i));
        emitCompleteSegments();
    }

    @Override
    public final BufferSink write(ByteString byteString) {
        NullChecks.checkNotNull(byteString, "byteString");
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(byteString);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferSink write(byte[] bArr) {
        NullChecks.checkNotNull(bArr, "source");
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(bArr);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferSink write(int i, byte[] bArr, int i2) {
        NullChecks.checkNotNull(bArr, "source");
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(bArr, i, i2);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final void write(Buffer2 buffer2, long j) {
        NullChecks.checkNotNull(buffer2, "source");
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(buffer2, j);
        emitCompleteSegments();
    }

    @Override
    public final int write(ByteBuffer byteBuffer) {
        NullChecks.checkNotNull(byteBuffer, "source");
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        // Returns the byte count the buffer reports having taken from byteBuffer.
        int write = this.buffer.write(byteBuffer);
        emitCompleteSegments();
        return write;
    }

    @Override
    public final long writeAll(ByteSource byteSource) {
        // Reads up to 8192 bytes per pass straight into the buffer until the source returns -1,
        // forwarding full segments after each read. For example, reads of 8192, 8192 and 3616
        // return 20000, and an empty source returns 0. byteSource must be a TimeoutSource, or the
        // cast throws.
        long j = 0;
        while (true) {
            long read = ((TimeoutSource) byteSource).read(this.buffer, 8192L);
            if (read != -1) {
                j += read;
                // A closed sink is caught here, after the first read that returns data.
                emitCompleteSegments();
            } else {
                return j;
            }
        }
    }

    @Override
    public final BufferSink writeUtf8(String str) {
        NullChecks.checkNotNull(str, "string");
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeUtf8(str);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferSink writeDecimalLong(long j) {
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeDecimalLong(j);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferSink writeByte(int i) {
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeByte(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final OutputStream outputStream() {
        return new SinkOutputStream(this, 2);
    }

    @Override
    public final void close() {
        Throwable th;
        Sink output = this.sink;
        // A second close does nothing.
        if (this.closed) {
            return;
        }
        th = null;
        try {
            Buffer2 buffer2 = this.buffer;
            long j = buffer2.size;
            if (j > 0) {
                output.write(buffer2, j);
            }
        } catch (Throwable th2) {
            // A failure while forwarding is held rather than thrown, so the wrapped sink still
            // gets closed.
            th = th2;
        }
        try {
            output.close();
        } catch (Throwable th3) {
            // A failure on close is kept only if forwarding succeeded, so the first error wins.
            if (th == null) {
                th = th3;
            }
        }
        // closed is set even when a step failed, so later writes are refused.
        this.closed = true;
        if (th != null) {
            // The held throwable is rethrown as is, including checked ones.
            throw rethrow(th);
        }
    }

    @Override
    public final Timeout timeout() {
        // Timeouts come from the wrapped sink; this buffering layer has none of its own.
        return this.sink.timeout();
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ')';
    }

    @Override
    public final BufferSink writeLong(long j) {
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeLong(j);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferSink emit() {
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer2 buffer = this.buffer;
        long j = buffer.size;
        // Forwards the whole buffer, partial segments included, but does not flush the wrapped
        // sink; flush does both.
        if (j > 0) {
            this.sink.write(buffer, j);
        }
        return this;
    }

    @Override
    public final BufferSink writeInt(int i) {
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeInt(i);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferSink emitCompleteSegments() {
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer2 buffer = this.buffer;
        // Only full segments are forwarded, so small writes stay buffered until emit, flush or
        // close.
        long completeSegmentByteCount = buffer.completeSegmentByteCount();
        if (completeSegmentByteCount > 0) {
            this.sink.write(buffer, completeSegmentByteCount);
        }
        return this;
    }

    @Override
    public final BufferSink writeShort(int i) {
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeShort(i);
        emitCompleteSegments();
        return this;
    }

    @Override // java.io.Flushable
    public final void flush() {
        if (!(true ^ this.closed)) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer2 buffer2 = this.buffer;
        long j = buffer2.size;
        Sink output = this.sink;
        if (j > 0) {
            output.write(buffer2, j);
        }
        // The wrapped sink is flushed even when the buffer was empty.
        output.flush();
    }

    @Override // java.nio.channels.Channel
    public final boolean isOpen() {
        return !this.closed;
    }

    // Rethrows any throwable unchecked, so close() keeps its signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
