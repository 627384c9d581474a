/*
 * Marker type whose instances identify context elements by key.
 */
package com.telsaren.livevideochatcall;

public interface ContextKey {
}
