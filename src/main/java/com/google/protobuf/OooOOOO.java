package com.google.protobuf;

import com.telsaren.livevideochatcall.MarkerBase;

/**
 * Adds no members to MarkerBase; it exists so OooOOO0 has a type.
 */
public interface OooOOOO extends MarkerBase {
}
