package com.telsaren.livevideochatcall;

/**
 * Base of the crash report's application record; ApplicationInfo2 is its value type.
 */
public abstract class ApplicationInfoBase {
}
