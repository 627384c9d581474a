package com.telsaren.livevideochatcall;

import com.fasterxml.jackson.databind.JsonSerializer;

/**
 * Factory holding one class and its serializer; a lookup of any other class goes on to the
 * factory this one was added to. Adding a handler returns a new HandlerContext on top of this one.
 */
public final class HandlerContext extends ContextFactory {
    public final ContextFactory base;
    public final Class type;
    public final JsonSerializer serializer;

    public HandlerContext(ContextFactory base, Class type, JsonSerializer serializer) {
        super(base);
        this.base = base;
        this.type = type;
        this.serializer = serializer;
    }

    @Override
    public final ContextFactory withHandler(Class type, JsonSerializer tail) {
        return new HandlerContext(this, type, tail);
    }

    @Override
    public final JsonSerializer findHandler(Class type) {
        return type == this.type ? serializer : base.findHandler(type);
    }
}
