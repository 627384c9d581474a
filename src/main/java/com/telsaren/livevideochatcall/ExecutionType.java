package com.telsaren.livevideochatcall;

/**
 * Base of the crash report's execution record, held by ApplicationInfo2.
 */
public abstract class ExecutionType {
}
