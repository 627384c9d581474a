/*
 * Encodable value holding one of five payloads. The constructor used records the kind in type and
 * computes the encoded size for the superclass. write switches on type to emit the payload under
 * its matching field, casting data back to the stored kind.
 */
package com.telsaren.livevideochatcall;

public final class VariantValue extends BaseValue {
  public final int type;
  public final Object data;

  public VariantValue(VariantValue value) {
    super(ValueSizer.valueSize(FieldTags.valueField, value));
    type = 0;
    data = value;
  }

  public VariantValue(BaseValue[] value) {
    super(ValueSizer.repeatedSize(BaseArrayTags.valuesField, value));
    type = 1;
    data = value;
  }

  public VariantValue(BytesValue[] value) {
    super(ValueSizer.repeatedSize(ValueListTags.valuesField, value));
    type = 2;
    data = value;
  }

  public VariantValue(byte[] value) {
    // The size is the tag, then a varint length prefix, then the raw bytes themselves.
    super(FieldTags.bytesField.tagSize + SizeUtil.varintSize(value.length) + value.length);
    type = 3;
    data = value;
  }

  public VariantValue(ObjectValue[] value) {
    super(ValueSizer.repeatedSize(ObjectArrayTag.valuesField, value));
    type = 4;
    data = value;
  }

  @Override
  public final void write(FieldEncoder encoder) {
    switch (type) {
      case 0:
        encoder.writeValue(FieldTags.valueField, (BaseValue) data);
        break;
      case 1:
        encoder.writeRepeated(BaseArrayTags.valuesField, (BaseValue[]) data);
        break;
      case 2:
        encoder.writeRepeated(ValueListTags.valuesField, (BytesValue[]) data);
        break;
      case 3:
        encoder.writeByteArray(FieldTags.bytesField, (byte[]) data);
        break;
      // Type 4 reaches this branch; no constructor sets any other value.
      default:
        encoder.writeRepeated(ObjectArrayTag.valuesField, (ObjectValue[]) data);
        break;
    }
  }
}
