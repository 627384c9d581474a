/*
 * Reads bytes through the InputStream interface from an okio Buffer, a ByteBuffer or a
 * RealBufferedSource, chosen by the type fixed at construction. Each method switches on type and
 * works on the target directly. For the source, reads refill its internal buffer from the
 * underlying source at most 8192 bytes at a time. The bulk read lets checked exceptions escape
 * through rethrow, although it declares none.
 */
package com.telsaren.livevideochatcall;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.BufferedSource;
import okio.RealBufferedSource;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Input stream over a target chosen by type: 0 is a Buffer, 1 is a ByteBuffer, and any other
 * value is a RealBufferedSource.
 */
public final class InputStreamAdapter extends InputStream {
    public final int type;
    public final Object target;

    public InputStreamAdapter(BufferedSource bodySource, int type) {
        this.type = type;
        this.target = bodySource;
    }

    @Override
    public final int available() throws IOException {
        switch (this.type) {
            case 0:
                // Sizes are longs capped at Integer.MAX_VALUE, so a 3000000000-byte buffer reports
                // 2147483647.
                return (int) Math.min(((Buffer) this.target).size(), 2147483647L);
            case 1:
                return ((ByteBuffer) this.target).remaining();
            default:
                RealBufferedSource bodySource = (RealBufferedSource) this.target;
                if (bodySource.closed) {
                    throw new IOException("closed");
                }
                // Counts only bytes already buffered; nothing is pulled from the underlying source
                // here.
                return (int) Math.min(bodySource.bufferField.size(), 2147483647L);
        }
    }

    @Override
    public void close() throws IOException {
        // A Buffer is left open, the source is closed only for type 2, and a ByteBuffer falls
        // through to InputStream.close, which does nothing.
        switch (this.type) {
            case 0:
                break;
            case 2:
                ((RealBufferedSource) this.target).close();
                break;
            default:
                super.close();
                break;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.type) {
            case 0:
                Buffer buffer2 = (Buffer) this.target;
                if (buffer2.size() <= 0) {
                    return -1;
                }
                // Masking maps the signed byte to 0 to 255, so a 0xFF byte returns 255 and never
                // looks like the -1 end marker.
                return buffer2.readByte() & 255;
            case 1:
                ByteBuffer byteBuffer = (ByteBuffer) this.target;
                if (byteBuffer.hasRemaining()) {
                    return byteBuffer.get() & 255;
                }
                return -1;
            default:
                RealBufferedSource bodySource = (RealBufferedSource) this.target;
                if (bodySource.closed) {
                    throw new IOException("closed");
                }
                Buffer buffer = bodySource.bufferField;
                // Refills only when the buffer is empty; -1 from the underlying source means it is
                // exhausted.
                if (buffer.size() == 0 && bodySource.source.read(buffer, 8192L) == -1) {
                    return -1;
                }
                return bodySource.bufferField.readByte() & 255;
        }
    }

    @Override
    public final int read(byte[] sink, int offset, int byteCount) {
        try {
            switch (this.type) {
                case 0:
                    Intrinsics.checkNotNullParameter(sink, "sink");
                    return ((Buffer) this.target).read(sink, offset, byteCount);
                case 1:
                    ByteBuffer byteBuffer = (ByteBuffer) this.target;
                    if (!byteBuffer.hasRemaining()) {
                        return -1;
                    }
                    // Copies at most what remains, so asking for 100 bytes with 40 left returns
                    // 40.
                    int iMin = Math.min(byteCount, byteBuffer.remaining());
                    byteBuffer.get(sink, offset, iMin);
                    return iMin;
                default:
                    Intrinsics.checkNotNullParameter(sink, "data");
                    RealBufferedSource bodySource = (RealBufferedSource) this.target;
                    if (bodySource.closed) {
                        throw new IOException("closed");
                    }
                    AppUtils.checkOffsetAndCount(sink.length, offset, byteCount);
                    Buffer buffer2 = bodySource.bufferField;
                    if (buffer2.size() == 0 && bodySource.source.read(buffer2, 8192L) == -1) {
                        return -1;
                    }
                    return bodySource.bufferField.read(sink, offset, byteCount);
            }
        } catch (Throwable th) {
            // Throws the caught exception unchanged, checked or not, so an IOException such as the
            // closed check reaches the caller as itself.
            throw rethrow(th);
        }
    }

    public String toString() {
        switch (this.type) {
            case 0:
                return ((Buffer) this.target) + ".inputStream()";
            case 2:
                return ((RealBufferedSource) this.target) + ".inputStream()";
            default:
                return super.toString();
        }
    }

    public InputStreamAdapter(ByteBuffer byteBuffer) {
        this.type = 1;
        this.target = byteBuffer;
    }

    // 不声明受检异常而直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
