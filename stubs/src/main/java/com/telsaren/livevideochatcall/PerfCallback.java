package com.telsaren.livevideochatcall;

/**
 * Stand-in for Firebase Performance's application process state passed with a metric (renamed into
 * the app package); only the type is used.
 */
public class PerfCallback {
}
