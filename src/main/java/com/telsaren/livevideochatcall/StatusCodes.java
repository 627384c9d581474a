/*
 * Holds three shared status-code constants, each pairing a number with its name.
 */
package com.telsaren.livevideochatcall;

public abstract class StatusCodes {

  public static final ByteOptions UNSET = new ByteOptions(0, "STATUS_CODE_UNSET");
  public static final ByteOptions OK = new ByteOptions(1, "STATUS_CODE_OK");
  public static final ByteOptions ERROR = new ByteOptions(2, "STATUS_CODE_ERROR");
}
