package com.telsaren.livevideochatcall;

/** A target that takes whole lines of text (StreamPrinter writes them to a PrintStream or PrintWriter). */
public abstract class LineSink {
    public abstract void writeLine(String line);
}
