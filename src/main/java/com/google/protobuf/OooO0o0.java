package com.google.protobuf;

import com.telsaren.livevideochatcall.MarkerBase;

/**
 * Adds no members to MarkerBase; it exists so OooO0O0 has a type.
 */
public interface OooO0o0 extends MarkerBase {
}
