package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JsonSerializer;

/**
 * Empty factory: it finds no handler, and adding one returns a new {@link HandlerContext}.
 */
public final class SimpleContextFactory extends ContextFactory {
    /**
     * Shared instance; findHandler always returns null, so lookups only succeed through factories
     * returned by withHandler.
     */
    public static final SimpleContextFactory INSTANCE =
            new SimpleContextFactory();

    @Override
    public final ContextFactory withHandler(Class type, JsonSerializer tail) {
        return new HandlerContext(this, type, tail);
    }

    @Override
    public final JsonSerializer findHandler(Class type) {
        return null;
    }
}
