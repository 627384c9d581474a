/*
 * Combines EventListener2 and EventCallback into a single type, adding no members of its own.
 */
package com.telsaren.livevideochatcall;

public interface AnimatableValue extends EventListener2, EventCallback {}
