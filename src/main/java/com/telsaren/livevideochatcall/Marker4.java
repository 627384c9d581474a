/*
 * An empty interface; implementing it adds no methods.
 */
package com.telsaren.livevideochatcall;

public interface Marker4 {
}
