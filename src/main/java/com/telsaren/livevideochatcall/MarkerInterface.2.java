package com.telsaren.livevideochatcall;

/**
 * Declares no members, so implementing it only tags a type.
 */
public interface MarkerInterface {
}
