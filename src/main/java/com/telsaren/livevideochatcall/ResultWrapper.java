package com.telsaren.livevideochatcall;

/** State value of a LiveValue (MultiTypeHandler.createByKind kind 13). */
public final class ResultWrapper {
}
