package com.telsaren.livevideochatcall;

import java.io.IOException;

/** Encodes a value into an output. */
public interface Encoder {
  /**
   * Encodes the given value to the given output.
   *
   * @param ctx the value to be encoded.
   * @param o the output to encode the value to.
   * @throws IOException if the value cannot be written successfully.
   */
  void encode(Object ctx, Object o) throws IOException;
}
