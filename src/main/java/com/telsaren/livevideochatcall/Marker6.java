/*
 * Marker interface with no members; implementers gain nothing from it.
 */
package com.telsaren.livevideochatcall;

public interface Marker6 {
}
