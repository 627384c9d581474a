/*
 * Three layer modes, in ordinal order: automatic, hardware and software.
 */
package com.telsaren.livevideochatcall;

public enum LayerType {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE
}
