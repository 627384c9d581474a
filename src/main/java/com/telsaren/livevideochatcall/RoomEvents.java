package com.telsaren.livevideochatcall;

import java.util.ArrayList;

/** The room's observers (RoomObserver). */
public final class RoomEvents {
    public static final ArrayList observers = new ArrayList();
}
