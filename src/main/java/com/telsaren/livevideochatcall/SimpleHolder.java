package com.telsaren.livevideochatcall;

/** State value of a LiveValue (MultiTypeHandler.createByKind kind 17). */
public final class SimpleHolder {
}
