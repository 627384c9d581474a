/*
 * Declares no members, so implementing it adds only the type.
 */
package com.telsaren.livevideochatcall;

public interface MarkerInterface {
}
