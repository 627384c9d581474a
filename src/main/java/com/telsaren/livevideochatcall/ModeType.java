package com.telsaren.livevideochatcall;

/**
 * Mode named by ModeAnnotation; DEFAULT when the annotation gives none.
 */
public enum ModeType {
    DEFAULT
}
