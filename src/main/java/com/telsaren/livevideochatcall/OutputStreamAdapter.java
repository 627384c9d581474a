/*
 * Writes bytes through the OutputStream interface into an okio Buffer, a ByteBuffer, a
 * RealBufferedSink or a FileOutputStream, as chosen by the type given at construction. Each method
 * switches on type and acts on the target directly. Sink writes land in its internal buffer, and
 * emitCompleteSegments then passes full segments to the underlying sink. The bulk write rethrows
 * checked exceptions unchanged without declaring them.
 */
package com.telsaren.livevideochatcall;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.BufferedSink;
import okio.RealBufferedSink;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Output stream over a target chosen by type: 0 is a Buffer, 1 is a ByteBuffer, 2 is a
 * RealBufferedSink, and write falls back to a FileOutputStream for other types.
 */
public final class OutputStreamAdapter extends OutputStream {
    public final int type;
    public final Object target;

    public OutputStreamAdapter(BufferedSink sink, int type) {
        this.type = type;
        this.target = sink;
    }

    /**
     * Accepts any target; it must match the type, because the methods cast by type and throw
     * ClassCastException otherwise.
     */
    public OutputStreamAdapter(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    public final void write(int b) throws IOException {
        switch (this.type) {
            case 0:
                ((Buffer) this.target).writeByte(b);
                return;
            case 1:
                ((ByteBuffer) this.target).put((byte) b);
                return;
            case 2:
                RealBufferedSink sink = (RealBufferedSink) this.target;
                if (sink.closed) {
                    throw new IOException("closed");
                }
                sink.bufferField.writeByte((byte) b);
                // Emitting after each byte forwards a segment as soon as it fills.
                sink.emitCompleteSegments();
                return;
            default:
                ((FileOutputStream) this.target).write(b);
        }
    }

    public void write(byte[] b) throws IOException {
        switch (this.type) {
            case 3:
                Intrinsics.checkNotNullParameter(b, "b");
                ((FileOutputStream) this.target).write(b);
                return;
            default:
                // Other types go through OutputStream.write(byte[]), which calls the
                // three-argument write below with the whole array.
                super.write(b);
        }
    }

    public final void write(byte[] bytes, int off, int len) {
        try {
            switch (this.type) {
                case 0:
                    Intrinsics.checkNotNullParameter(bytes, "data");
                    ((Buffer) this.target).write(bytes, off, len);
                    return;
                case 1:
                    ((ByteBuffer) this.target).put(bytes, off, len);
                    return;
                case 2:
                    Intrinsics.checkNotNullParameter(bytes, "data");
                    RealBufferedSink sink = (RealBufferedSink) this.target;
                    if (sink.closed) {
                        throw new IOException("closed");
                    }
                    sink.bufferField.write(bytes, off, len);
                    sink.emitCompleteSegments();
                    return;
                default:
                    Intrinsics.checkNotNullParameter(bytes, "bytes");
                    ((FileOutputStream) this.target).write(bytes, off, len);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void flush() throws IOException {
        switch (this.type) {
            case 0:
                return;
            case 1:
                super.flush();
                return;
            case 2:
                RealBufferedSink sink = (RealBufferedSink) this.target;
                // Flushing a closed sink is skipped silently instead of failing.
                if (!sink.closed) {
                    sink.flush();
                    return;
                }
                return;
            case 3:
                ((FileOutputStream) this.target).flush();
                return;
            default:
                super.flush();
        }
    }

    public String toString() {
        switch (this.type) {
            case 0:
                return ((Buffer) this.target) + ".outputStream()";
            case 2:
                return ((RealBufferedSink) this.target) + ".outputStream()";
            default:
                return super.toString();
        }
    }

    /**
     * Only type 2 closes its target. A Buffer or FileOutputStream stays open, and a ByteBuffer
     * falls through to the no-op OutputStream.close.
     */
    public void close() throws IOException {
        switch (this.type) {
            case 0:
                return;
            case 2:
                ((RealBufferedSink) this.target).close();
                return;
            case 3:
                return;
            default:
                super.close();
        }
    }

    // 不声明受检异常而直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
