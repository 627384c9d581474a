package com.telsaren.livevideochatcall;

/** A checked exception without message or data. */
public final class CodecException extends Exception {
}
