/*
 * Single-method contract that supplies a Class through getType.
 */
package com.telsaren.livevideochatcall;

public interface ClassProvider {
    Class getType();
}
