package com.telsaren.livevideochatcall;

import java.util.Collection;

/** Events queued before the components were ready; taken once. */
public final class PendingBuffer {
    public Collection pending;
}
