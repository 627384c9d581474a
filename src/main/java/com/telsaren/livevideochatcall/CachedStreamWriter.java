/*
 * Encodes message fields into a byte stream: each encode method writes the field's tag number as a
 * varint, then the value as a varint, fixed-width little-endian bytes, or a length prefix followed
 * by raw bytes. Writers built on the same thread share one SizeUtil buffer and one string cache
 * held in thread locals. The constructor rebinds the shared buffer to the new stream at position
 * zero, and close flushes pending bytes and empties the cache.
 */
package com.telsaren.livevideochatcall;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

/**
 * A cache-aware field encoder that writes into a byte stream.
 */
public final class CachedStreamWriter extends FieldEncoder {
  /** Per-thread cache of encoded strings, cleared on close. */
  public final Map stringCache;

  public final SizeUtil buffer;

  public CachedStreamWriter(OutputStream out) {
    ThreadLocal local = SizeUtil.threadInstance;
    SizeUtil sizeUtil = (SizeUtil) local.get();
    if (sizeUtil == null) {
      sizeUtil = new SizeUtil(out);
      local.set(sizeUtil);
    } else {
      // Reusing the thread's buffer means its earlier output stream and position are replaced
      // here.
      sizeUtil.out = out;
      sizeUtil.position = 0;
    }
    this.buffer = sizeUtil;
    Map cache = (Map) threadMapCache.get();
    if (cache == null) {
      cache = new HashMap();
      threadMapCache.set(cache);
    }
    this.stringCache = cache;
  }

  public static final ThreadLocal threadMapCache = new ThreadLocal<>();

  @Override
  public final void encodeNamedBytes(String key, byte[] bytes) {
    // Only the raw bytes go out: no key, tag or length is written.
    buffer.writeRawBytes(bytes.length, bytes);
  }

  @Override
  public void encodeBytesField(FieldTag tag, byte[] bytes) {
    writeLengthDelimited(tag, bytes);
  }

  @Override
  public void encodeText(FieldTag tag, String text) {
    // Encoded bytes are computed on first use of a string and cached until close. Because
    // encodeString shares this cache, whichever method first sees a string decides the bytes both
    // of them reuse.
    byte[] bytes = (byte[]) this.stringCache.computeIfAbsent(text, new RequestBuilderFunction(9));

    writeLengthDelimited(tag, bytes);
  }

  @Override
  public void encodeString(FieldTag tag, String str) {
    byte[] bytes =
            (byte[]) this.stringCache.computeIfAbsent(str, new RequestBuilderFunction(10));

    writeLengthDelimited(tag, bytes);
  }

  @Override
  public void encodeMessages(FieldTag tag, BaseValue[] values) {
    for (BaseValue msg : values) {
      encodeMessage(tag, msg);
    }
  }

  @Override
  public void encodeList(FieldTag tag, List messages) {
    for (BaseValue msg : (List < BaseValue >) messages) {
      encodeMessage(tag, msg);
    }
  }

  /**
   * Writes the tag, the length and then the bytes.
   */
  public final void writeLengthDelimited(FieldTag tag, byte[] bytes) {
    // Example: tag 3 with 5 bytes writes varint 3, varint 5, then the 5 bytes.
    buffer.writeVarint32(tag.number);

    int dataLength = bytes.length;
    buffer.writeVarint32(dataLength);
    buffer.writeRawBytes(dataLength, bytes);
  }

  @Override
  public void encodeBoolean(FieldTag tag, boolean b) {
    buffer.writeVarint32(tag.number);

    byte val = (byte) (b ? 1 : 0);
    // The byte is stored straight into the buffer array, so a full buffer must be flushed first.
    if (buffer.position == buffer.limit) {
      buffer.flush();
    }
    buffer.bytes[buffer.position++] = val;
  }

  @Override
  public void encodeEnum(FieldTag tag, ByteOptions i) {
    buffer.writeVarint32(tag.number);
    int value = i.number;
    // Negative numbers are widened with sign extension to a long before encoding, so -1 goes out
    // as the 64-bit varint of -1L.
    if (value >= 0) {
      buffer.writeVarint32(value);
    } else {
      buffer.writeVarint64(value);
    }
  }

  @Override
  public void encodeFixed32(FieldTag tag, int val) {
    buffer.writeVarint32(tag.number);

    // Little-endian order: 0x01020304 becomes 04 03 02 01.
    byte[] fixed = {(byte) val, (byte) (val >> 8), (byte) (val >> 16), (byte) (val >> 24)};
    buffer.writeRawBytes(4, fixed);
  }

  @Override
  public void encodeFixed64(FieldTag tag, long val) {
    buffer.writeVarint32(tag.number);

    buffer.writeFixed64(val);
  }

  @Override
  public void encodeDouble(FieldTag tag, double val) {
    buffer.writeVarint32(tag.number);

    // Raw bits keep NaN payloads unchanged.
    buffer.writeFixed64(Double.doubleToRawLongBits(val));
  }

  @Override
  public void encodeVarint32(FieldTag tag, int val) {
    buffer.writeVarint32(tag.number);

    buffer.writeVarint32(val);
  }

  @Override
  public void encodeVarint64(FieldTag tag, long val) {
    buffer.writeVarint32(tag.number);

    buffer.writeVarint64(val);
  }

  @Override
  public void endMessage() {
    // do nothing.
  }

  @Override
  @SneakyThrows
  public void close() {
    try {
      if (buffer.position > 0) {
        buffer.flush();
      }
      this.stringCache.clear();
    } catch (IOException v) {
      // @SneakyThrows lets this checked exception leave close without a throws clause.
      throw new IOException(v);
    }
  }
}
