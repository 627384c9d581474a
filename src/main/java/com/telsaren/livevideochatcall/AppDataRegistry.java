package com.telsaren.livevideochatcall;

import java.util.ArrayList;

/** The stats observers (AppData) of the room, released when it is torn down. */
public final class AppDataRegistry {
    public final ArrayList items = new ArrayList();
}
