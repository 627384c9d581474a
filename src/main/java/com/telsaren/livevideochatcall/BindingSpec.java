package com.telsaren.livevideochatcall;

/**
 * Describes a named binding with its provider, factory and two flags.
 */
public final class BindingSpec implements ValueEncodableFactory {
    public final String name;
    public final ValueProvider provider;
    public final ListTaskFactory factory;
    public final boolean optional;
    public final boolean cached;

    public BindingSpec(String str, ValueProvider valueProvider, ListTaskFactory listTaskFactory, boolean z, boolean z2) {
        this.name = str;
        this.provider = valueProvider;
        this.factory = listTaskFactory;
        this.optional = z;
        this.cached = z2;
    }

    @Override
    public final ValueEncodable create(SpecHost host, ErrorLog errorLog, SpecContext context) {
        return new BoundValue(host, context, this);
    }
}
