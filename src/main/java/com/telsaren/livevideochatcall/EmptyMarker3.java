/*
 * Declares an interface with no members, adding no methods to implementers.
 */
package com.telsaren.livevideochatcall;

public interface EmptyMarker3 {
}
