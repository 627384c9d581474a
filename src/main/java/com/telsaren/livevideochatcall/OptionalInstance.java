package com.telsaren.livevideochatcall;

/**
 * A provider that may be filled later: state is UNSET until provide (DispatchRunnable kind 4) sets
 * the real provider and hands it to the waiting source.
 */
public final class OptionalInstance implements ValueProvider2 {
    /** who waits for the provider */
    public interface Source {
        void deliver(ValueProvider2 provider);
    }

    public static final Source NULL_KIND = provider -> {
    };
    public static final ValueProvider2 UNSET = () -> null;

    public Source source;
    public volatile ValueProvider2 state;

    public OptionalInstance(Source source, ValueProvider2 state) {
        this.source = source;
        this.state = state;
    }

    @Override
    public Object get() {
        return state.get();
    }
}
