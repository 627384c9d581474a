/*
 * Writes to Android logcat under a tag. The static methods share currentTag, which tag, forTag and
 * getSink overwrite, so a static call logs under whichever tag was set last. The instance method
 * error and Sink keep the tag they were built with. Methods with empty bodies return without
 * logging.
 */
package com.telsaren.livevideochatcall;

import android.util.Log;

import java.util.Arrays;

/**
 * The engine's tagged logger (one per tag). The no-argument calls mark a step and log nothing.
 */
public final class ErrorReporter {
    /**
     * Starts as "VideoSDK" and is replaced on every tag, forTag or getSink call.
     */
    public static String currentTag = "VideoSDK";
    public final String tagName;

    public ErrorReporter(String tagName) {
        this.tagName = tagName;
    }

    public static ErrorReporter tag(String tag) {
        // Besides building the instance, this changes the shared tag, so later static log calls
        // also use it.
        currentTag = tag;
        return new ErrorReporter(tag);
    }

    /** the log target of a tag */
    public static final class Sink implements LogSink {
        public final String tagName;

        public Sink(String tagName) {
            this.tagName = tagName;
        }

        @Override
        public void log(String message) {
            // String.valueOf writes a null message as the text "null".
            Log.i(tagName, String.valueOf(message));
        }
    }

    public static LogSink forTag(String tag) {
        currentTag = tag;
        return new Sink(tag);
    }

    public static LogSink getLogger(String tag) {
        // getLogger and getLogSink are other names for forTag and have the same side effect on
        // currentTag.
        return forTag(tag);
    }

    public static LogSink getLogSink(String tag) {
        return forTag(tag);
    }

    public static InsetsViewHelper getSink(String tag) {
        currentTag = tag;
        return null;
    }

    public void error(Object... args) {
        // Arrays.toString renders the arguments as one bracketed list, so error("x", 3) logs "[x,
        // 3]".
        Log.e(tagName, Arrays.toString(args));
    }

    public static void log(String message) {
        Log.i(currentTag, String.valueOf(message));
    }

    public static void debug() {
    }

    public static void debug(String message) {
        Log.d(currentTag, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(currentTag, String.valueOf(message));
    }

    public static void report(String message) {
        Log.e(currentTag, String.valueOf(message));
    }

    public static void reportError(Object[] args) {
        // Uses the shared tag, unlike the instance error method. An array of "a" and "b" logs "[a,
        // b]".
        Log.e(currentTag, Arrays.toString(args));
    }

    public static void checkState() {
    }

    public static void ensureReady() {
    }

    public static void flush() {
    }

    public static void init() {
    }

    public static void logCleanup() {
    }

    public static void logEvent() {
    }

    public static void logException() {
    }

    public static void prepare() {
    }

    public static void report() {
    }

    /**
     * Unlike the empty no-argument methods, this one writes a fixed error-level line.
     */
    public static void reportJsonError() {
        Log.e(currentTag, "JSON error");
    }

    public static void trace() {
    }
}
