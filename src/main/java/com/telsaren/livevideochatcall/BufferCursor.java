/*
 * Gives direct access to the byte arrays of an okio Buffer, one segment at a time. A caller sets
 * buffer, and readWrite if it will write, then calls seek or resizeBuffer. Both leave data[start,
 * end) as the current segment's bytes, with offset the buffer position of data[start], or set
 * start and end to -1 when no segment is current. close detaches the cursor and resets every
 * position field.
 */
package com.telsaren.livevideochatcall;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Segment;
import okio.SegmentPool;

import java.io.Closeable;
import java.util.Arrays;

public final class BufferCursor implements Closeable {
    /**
     * Null when detached; resizeBuffer, seek and close each throw IllegalStateException while it
     * is null.
     */
    public Buffer buffer;
    public boolean readWrite;
    public Segment segment;
    //offset为-1L表示游标未定位到缓冲区中的任何位置；否则它是游标在缓冲区中的位置。
    public long offset = -1;
    public byte[] data;
    public int start = -1;
    public int end = -1;
    public final void resizeBuffer(long newSize) {
        Buffer buffer2 = this.buffer;
        if (buffer2 == null) {
            throw new IllegalStateException("not attached to a buffer".toString());
        }
        if (!this.readWrite) {
            throw new IllegalStateException("resizeBuffer() only permitted for read/write buffers".toString());
        }
        long oldSize = buffer2.size();
        if (newSize <= oldSize) {
            if (newSize < 0) {
                throw new IllegalArgumentException(FragmentVisibilityUtils.concatLong(newSize, "newSize < 0: ").toString());
            }
            long bytesToSubtract = oldSize - newSize;
            // Trims from the tail. For example, 10000 bytes held as 8192 + 1808 and shrunk to 8000
            // recycle the 1808-byte tail, then cut 192 from the full segment's limit.
            while (bytesToSubtract > 0) {
                Segment head = buffer2.head;
                Intrinsics.checkNotNull(head);
                Segment tail = head.prev;
                Intrinsics.checkNotNull(tail);
                int limit = tail.limit;
                long segmentBytes = limit - tail.pos;
                if (segmentBytes > bytesToSubtract) {
                    tail.limit = limit - ((int) bytesToSubtract);
                    break;
                }
                // pop unlinks the tail and returns its successor, which is the head, or null when
                // it was the only segment, so the head becomes null once the buffer empties.
                buffer2.head = tail.pop();
                SegmentPool.recycle(tail);
                bytesToSubtract -= segmentBytes;
            }
            // Nothing remains after newSize, so the cursor parks at the end with no current
            // segment; equal sizes also end up here.
            this.segment = null;
            this.offset = newSize;
            this.data = null;
            this.start = -1;
            this.end = -1;
        } else if (newSize > oldSize) {
            long bytesToAdd = newSize - oldSize;
            boolean first = true;
            while (bytesToAdd > 0) {
                // Each step fills the tail up to the 8192-byte segment capacity. Only limit moves,
                // so the added bytes keep whatever the arrays already held. Growing 10000 bytes
                // (tail limit 1808) to 20000 adds 6384 to that tail, leaving the cursor at offset
                // 10000 with start 1808 and end 8192, then adds 3616 in a new segment.
                Segment tail = buffer2.writableSegment$okio(1);
                int min = (int) Math.min(bytesToAdd, 8192 - tail.limit);
                int newLimit = tail.limit + min;
                tail.limit = newLimit;
                bytesToAdd -= min;
                if (first) {
                    this.segment = tail;
                    this.offset = oldSize;
                    this.data = tail.data;
                    this.start = newLimit - min;
                    this.end = newLimit;
                    first = false;
                }
            }
        }
        buffer2.setSize$okio(newSize);
    }

    public final int seek(long offset) {
        Buffer buffer2 = this.buffer;
        if (buffer2 == null) {
            throw new IllegalStateException("not attached to a buffer".toString());
        }
        long bufferSize = buffer2.size();
        // Valid targets run from -1 to the size inclusive; both ends select no byte and return -1.
        if (offset < -1 || offset > bufferSize) {
            throw new ArrayIndexOutOfBoundsException("offset=" + offset + " > size=" + buffer2.size());
        }
        if (offset == -1 || offset == bufferSize) {
            this.segment = null;
            this.offset = offset;
            this.data = null;
            this.start = -1;
            this.end = -1;
            return -1;
        }
        long currentOffset = 0;
        Segment segment = buffer2.head;
        Segment tail = buffer2.head;
        Segment current = this.segment;
        if (current != null) {
            // This is the buffer offset of the current segment's pos. It splits the chain so the
            // search scans only the side that holds the target.
            long segmentOffset = this.offset - (this.start - current.pos);
            if (segmentOffset > offset) {
                bufferSize = segmentOffset;
                tail = current;
            } else {
                segment = current;
                currentOffset = segmentOffset;
            }
        }
        // 从距离目标位置较近的一端开始遍历分段
        if (bufferSize - offset > offset - currentOffset) {
            while (true) {
                Intrinsics.checkNotNull(segment);
                long segmentLength = (segment.limit - segment.pos) + currentOffset;
                if (offset < segmentLength) {
                    break;
                }
                segment = segment.next;
                currentOffset = segmentLength;
            }
        } else {
            segment = tail;
            // After each step, bufferSize is the offset where segment begins; the loop stops at
            // the first segment that begins at or before the target.
            while (bufferSize > offset) {
                Intrinsics.checkNotNull(segment);
                segment = segment.prev;
                Intrinsics.checkNotNull(segment);
                bufferSize -= segment.limit - segment.pos;
            }
            currentOffset = bufferSize;
        }
        if (this.readWrite) {
            Intrinsics.checkNotNull(segment);
            // A shared segment's array is also referenced elsewhere, so in read/write mode a
            // private copy is put in its place before data is exposed. push links the copy after
            // the original, and pop then unlinks the original.
            if (segment.shared) {
                byte[] source = segment.data;
                byte[] copy = Arrays.copyOf(source, source.length);
                Intrinsics.checkNotNullExpressionValue(copy, "copyOf(this, size)");
                Segment unshared = new Segment(copy, segment.pos, segment.limit, false, true);
                if (buffer2.head == segment) {
                    buffer2.head = unshared;
                }
                segment.push(unshared);
                Segment previous = unshared.prev;
                Intrinsics.checkNotNull(previous);
                previous.pop();
                segment = unshared;
            }
        }
        this.segment = segment;
        this.offset = offset;
        Intrinsics.checkNotNull(segment);
        byte[] segmentData = segment.data;
        this.data = segmentData;
        // For example, target 10000 in a segment that begins at 8192, with pos 0 and limit 8192,
        // gives start 1808 and returns 6384 readable bytes.
        int relative = (int) (offset - currentOffset);
        int newStart = segment.pos + relative;
        this.start = newStart;
        int limit = segment.limit;
        this.end = limit;
        return limit - newStart;
    }

    @Override
    public final void close() {
        if (this.buffer == null) {
            throw new IllegalStateException("not attached to a buffer".toString());
        }
        this.buffer = null;
        this.segment = null;
        this.offset = -1L;
        this.data = null;
        this.start = -1;
        this.end = -1;
    }
}
