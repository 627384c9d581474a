package com.telsaren.livevideochatcall;

import java.util.HashMap;

/** The room state: its producers by id (ProducerInfo). */
public final class MeetingState {
    public final HashMap producers = new HashMap();
}
