package com.telsaren.livevideochatcall;

/** Type of RemovedEvent.event; its callers use no member of it. */
public interface EventPayload {}
