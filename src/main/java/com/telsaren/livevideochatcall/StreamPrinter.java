/*
 * Writes each line to a PrintStream when mode is 0 and to a PrintWriter for any other mode. The
 * object given to the constructor must be of the matching type, or writeLine throws
 * ClassCastException.
 */
package com.telsaren.livevideochatcall;

import java.io.PrintStream;
import java.io.PrintWriter;

public final class StreamPrinter extends LineSink {
    public final int mode;
    public final Object output;

    public StreamPrinter(Object obj, int i2) {
        this.mode = i2;
        this.output = obj;
    }

    @Override
    public final void writeLine(String str) {
        switch (this.mode) {
            case 0:
                ((PrintStream) this.output).println(str);
                return;
            default:
                ((PrintWriter) this.output).println(str);
                return;
        }
    }
}
