package com.telsaren.livevideochatcall;

import java.util.ArrayList;

/** A listener of config updates with its active flag; disabling the flag notifies its listeners. */
public final class ConfigListener {
    public static final class Flag {
        public boolean disabled;
        public final ArrayList<Runnable> listeners = new ArrayList<>();

        public void notifyListeners() {
            for (Runnable listener : new ArrayList<>(listeners)) {
                listener.run();
            }
        }
    }

    public final Flag flag = new Flag();
}
