/*
 * Encodable value with two layouts, chosen by the constructor and recorded in type: key bytes with
 * a nested value, or an error message with a code. Each constructor computes the encoded size for
 * the superclass, and write emits the fields of the matching layout, so the two must stay in step.
 */
package com.telsaren.livevideochatcall;

public final class BytesValue extends BaseValue {
  public static final byte[] EMPTY_BYTES = {};
  public static final BytesValue[] EMPTY_ARRAY = {};

  public final int type;
  public final byte[] bytes;
  public final Object value;

  /**
   * An empty input returns the shared empty array; otherwise ArrayFiller fills a new array of the
   * list's size through forEach.
   */
  public static BytesValue[] fromList(Attributes values) {
    if (values.isEmpty()) {
      return EMPTY_ARRAY;
    } else {
      BytesValue[] array = new BytesValue[values.size()];
      values.forEach(new ArrayFiller(array));
      return array;
    }
  }

  // key bytes paired with a nested value
  public BytesValue(byte[] bytes, BaseValue value) {
    super(ValueSizer.bytesSize(BytesTags.keyField, bytes) + ValueSizer.valueSize(BytesTags.valueField, value));
    type = 0;
    this.bytes = bytes;
    this.value = value;
  }

  public BytesValue(ByteOptions code, byte[] errorMessage) {
    // a zero code is not written; a negative one takes ten bytes
    super(ValueSizer.bytesSize(ErrorFields.messageField, errorMessage) +
      ((code.value != 0) ? ErrorFields.codeField.tagSize +
        (code.value >= 0 ? SizeUtil.varintSize(code.value) : 10) : 0));
    type = 1;
    bytes = errorMessage;
    value = code;
  }

  @Override
  public final void write(FieldEncoder out) {
    switch (type) {
      case 0:
        out.writeBytes(BytesTags.keyField, bytes);
        out.writeValue(BytesTags.valueField, (BaseValue) value);
        break;
      // Any type other than 0 takes the error layout; a zero code is skipped here, matching the
      // size the constructor left out for it.
      default:
        out.writeBytes(ErrorFields.messageField, bytes);
        ByteOptions code = (ByteOptions) value;
        if (code.value != 0) {
          out.writeCode(ErrorFields.codeField, code);
        }
    }
  }
}
