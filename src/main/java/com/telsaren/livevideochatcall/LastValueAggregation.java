/*
 * Singleton aggregation that applies only to observable-gauge instruments and builds a FrameMode
 * aggregator for them. The argument passed to FrameMode depends on the instrument's value type.
 */
package com.telsaren.livevideochatcall;

public final class LastValueAggregation implements Aggregation, AggregatorFactory {
    public static final LastValueAggregation INSTANCE = new LastValueAggregation();

    @Override
    public final boolean appliesTo(InstrumentDescriptor instrument) {
        return instrument.type == InstrumentType.OBSERVABLE_GAUGE;
    }

    @Override
    public final Aggregator createAggregator(InstrumentDescriptor instrument, ForwardingMessageBuilder configuration) {
        // A result of 0 gives FrameMode(27), 1 gives FrameMode(20), and any other value throws.
        int i = EventLogger.decrementChecked(instrument.valueType);
        if (i != 0) {
            if (i == 1) {
                return new FrameMode(20);
            }
            throw new IllegalArgumentException("Invalid instrument value type");
        }
        return new FrameMode(27);
    }

    @Override
    public final String toString() {
        return "LastValueAggregation";
    }
}
