/*
 * Holds one double, sized as its tag plus a fixed eight bytes, and writes itself under the double
 * field.
 */
package com.telsaren.livevideochatcall;

public final class DoubleValue extends BaseValue {
  public final double value;

  public DoubleValue(double value) {
    // tag plus a fixed 8-byte double
    super(FieldTags.doubleField.tagSize + 8);
    this.value = value;
  }

  @Override
  public final void writeTo(FieldEncoder out) {
    out.encodeDouble(FieldTags.doubleField, value);
  }
}
