package com.telsaren.livevideochatcall;

/**
 * The execution record ApplicationInfo2 is built with.
 */
public final class ExecutionInfo extends ExecutionType {
}
