package com.telsaren.livevideochatcall;

/**
 * Shared default instance of NullableBase; declares no members.
 */
public final class EmptyMarker {
}
