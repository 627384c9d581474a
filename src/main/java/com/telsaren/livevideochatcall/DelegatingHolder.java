/*
 * Holds one ResourceSource, fixed at construction and exposed as source.
 */
package com.telsaren.livevideochatcall;

public final class DelegatingHolder {
    public final ResourceSource source;

    public DelegatingHolder(ResourceSource baseTypefaceSource) {
        this.source = baseTypefaceSource;
    }
}
