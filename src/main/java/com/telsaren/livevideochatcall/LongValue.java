/*
 * Holds a long written as a varint under FieldTags.intField. The constructor computes the encoded
 * size once and passes it to BaseValue, and writeTo writes the value with that same tag.
 */
package com.telsaren.livevideochatcall;

public final class LongValue extends BaseValue {
   public final long value;

   public LongValue(long value) {
      super(sizeOf(value));
      this.value = value;
   }

   // Size of the encoded tag plus the value written as a varint.
   private static int sizeOf(long value) {
      int tagSize = FieldTags.intField.tagSize;
      int valueSize;
      // 0..127 takes one byte and any negative value takes ten. Otherwise: 300 gives count 2; 2^21
      // gives 2+2 with remaining 128, so 4.
      if ((~0x7fL & value) == 0L) {
         valueSize = 1;
      } else if (value < 0L) {
         valueSize = 10;
      } else {
         long remaining;
         int count;
         if ((~0x7ffffffffL & value) != 0L) {
            remaining = value >>> 28;
            count = 6;
         } else {
            count = 2;
            remaining = value;
         }

         if ((~0x1fffffL & remaining) != 0L) {
            count += 2;
            remaining >>>= 14;
         }

         valueSize = (remaining & ~0x3fffL) != 0L ? count + 1 : count;
      }

      return tagSize + valueSize;
   }

   @Override
   public void writeTo(FieldEncoder encoder) {
      encoder.encodeVarint64(FieldTags.intField, this.value);
   }
}
