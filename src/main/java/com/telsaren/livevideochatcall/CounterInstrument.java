/*
 * Counter instrument that sends non-negative counts, with their attributes and the current
 * Context, to the InsetsCallback given at construction; negative counts are logged at WARNING and
 * dropped.
 */
package com.telsaren.livevideochatcall;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class CounterInstrument extends AbstractInstrument implements CounterSink {
    public static final Logger LOGGER=Logger.getLogger(CounterInstrument.class.getName());
    public final LogDelegate instrumentLogger = new LogDelegate(LOGGER);
    public final InsetsCallback recorder;

    public CounterInstrument(MeterProvider meterProvider, InsetsCallback insetsCallback) {
        super(meterProvider);
        this.recorder = insetsCallback;
    }

    @Override
    public final void recordCount(long value, Attributes attributes) {
        // Captured here so the recorder receives the caller's current Context with each value.
        Context current = Context.getCurrent();
        // Zero passes; a value such as -3 is logged under the inherited descriptor's name and
        // never reaches the recorder.
        if (value < 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("Counters can only increase. Instrument ");
            sb.append(this.descriptor.name);
            sb.append(" has recorded a negative value.");
            this.instrumentLogger.log(Level.WARNING, sb.toString());
            return;
        }
        this.recorder.record(value, attributes, current);
    }
}
