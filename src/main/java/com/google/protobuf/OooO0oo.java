package com.google.protobuf;

import com.telsaren.livevideochatcall.MarkerBase;

/**
 * Adds no members to MarkerBase; it exists so OooO0o has a type.
 */
public interface OooO0oo extends MarkerBase {
}
