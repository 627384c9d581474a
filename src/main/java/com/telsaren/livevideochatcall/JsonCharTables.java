/*
 * Builds lookup tables once, at class load, for writing and reading JSON text, indexed by
 * character or byte code. getEscapeTable hands out escape tables for each quote character. The
 * UTF-8 table starts as a copy of the escape-code table, so the two agree below 128.
 */
package com.telsaren.livevideochatcall;

import java.util.Arrays;

public abstract class JsonCharTables {
  public static final char[] HEX_CHARS = "0123456789ABCDEF".toCharArray();

  public static final byte[] HEX_BYTES;

  public static final int[] ESCAPE_CODES;

  public static final int[] UTF8_CODES;

  public static final int[] FIELD_NAME_CODES;

  public static final int[] ESCAPE_CHARS;

  public static final int[] HEX_VALUES;

  static {
    int length = HEX_CHARS.length;
    HEX_BYTES = new byte[length];
    for (int i = 0; i < length; i++) {
      HEX_BYTES[i] = (byte) HEX_CHARS[i];
    }
    int[] iArr = new int[256];
    // Codes below 32 are control characters and get -1, codes 34 and 92 (double quote and
    // backslash) get 1, and all other codes stay 0.
    for (int i2 = 0; i2 < 32; i2++) {
      iArr[i2] = -1;
    }
    iArr[34] = 1;
    iArr[92] = 1;
    ESCAPE_CODES = iArr;

    int length2 = iArr.length;
    int[] copyOf = new int[length2];
    System.arraycopy(iArr, 0, copyOf, 0, length2);
    for (int i3 = 128; i3 < 256; i3++) {
      // Gives the lead-byte length for bytes 128 to 255, e.g. 195 & 224 == 192 gives 2, a two-byte
      // sequence; continuation bytes and other patterns give -1.
      copyOf[i3] = (i3 & 224) == 192 ? 2 : (i3 & 240) == 224 ? 3 : (i3 & 248) == 240 ? 4 : -1;
    }
    UTF8_CODES = copyOf;

    int[] iArr2 = new int[256];
    Arrays.fill(iArr2, -1);
    for (int i4 = 33; i4 < 256; i4++) {
      // Only codes from 33 upward that can appear in a Java identifier become 0; everything else,
      // including space, stays -1, and five more codes are allowed after the loop.
      if (Character.isJavaIdentifierPart((char) i4)) {
        iArr2[i4] = 0;
      }
    }
    iArr2[64] = 0;
    iArr2[35] = 0;
    iArr2[42] = 0;
    iArr2[45] = 0;
    iArr2[43] = 0;
    FIELD_NAME_CODES = iArr2;

    int[] jArr = new int[256];
    System.arraycopy(FIELD_NAME_CODES, 0, jArr, 0, 256);
    Arrays.fill(jArr, 128, 128, 0);

    // High-bit range taken over from the UTF-8 table
    int[] utf8Ref = UTF8_CODES;
    int[] jArr2 = new int[256];
    System.arraycopy(utf8Ref, 128, jArr2, 128, 128);
    Arrays.fill(jArr2, 0, 32, -1);
    jArr2[9] = 0;
    jArr2[10] = 10;
    jArr2[13] = 13;
    jArr2[42] = 42;
    
    int[] iArr4 = new int[256];
    System.arraycopy(UTF8_CODES, 128, iArr4, 128, 128);
    Arrays.fill(iArr4, 0, 32, -1);
    iArr4[32] = 1;
    iArr4[9] = 1;
    iArr4[10] = 10;
    iArr4[13] = 13;
    iArr4[47] = 47;
    iArr4[35] = 35;

    int[] iArr6 = new int[128];
    for (int i5 = 0; i5 < 32; i5++) {
      iArr6[i5] = -1;
    }
    iArr6[34] = 34;
    iArr6[92] = 92;
    // Control characters that have a short JSON escape map to the letter written after the
    // backslash, and the other codes below 32 stay -1.
    iArr6[8] = 98;
    iArr6[9] = 116;
    iArr6[12] = 102;
    iArr6[10] = 110;
    iArr6[13] = 114;
    ESCAPE_CHARS = iArr6;

    HEX_VALUES = new int[256];
    Arrays.fill(HEX_VALUES, -1);
    for (int i6 = 0; i6 < 10; i6++) {
      // '0' to '9' map to 0 to 9, and 'a' to 'f' and 'A' to 'F' map to 10 to 15, e.g. 'c' gives
      // 12; every other code gives -1.
      HEX_VALUES[i6 + 48] = i6;
    }
    for (int i7 = 0; i7 < 6; i7++) {
      int i8 = i7 + 10;
      HEX_VALUES[i7 + 97] = i8;
      HEX_VALUES[i7 + 65] = i8;
    }
  }

  public static int[] getEscapeTable(int i) {
    if (i == 34) {
      return ESCAPE_CHARS;
    }
    // Tables for other quote characters are built once and cached
    Cache2 cache = Cache2.INSTANCE;
    int[][] iArr = cache.escapeTables;
    int[] iArr2 = iArr[i];
    if (iArr2 == null) {
      // The copy keeps the standard escapes and marks the chosen quote character -1 unless it
      // already has an escape; i must be below 128, since the copy has 128 entries.
      iArr2 = Arrays.copyOf(ESCAPE_CHARS, 128);
      if (iArr2[i] == 0) {
        iArr2[i] = -1;
      }
      iArr[i] = iArr2;
    }
    return iArr2;
  }

}
