/*
 * Holds one boolean, sized at construction as its tag plus one byte, and writes itself under the
 * boolean field.
 */
package com.telsaren.livevideochatcall;

public final class BooleanValue extends BaseValue {
  public final boolean value;

  public BooleanValue(boolean value) {
    // tag plus a single byte
    super(FieldTags.boolField.tagSize + 1);
    this.value = value;
  }

  @Override
  public final void writeTo(FieldEncoder out) {
    out.encodeBoolean(FieldTags.boolField, value);
  }
}
