package com.telsaren.livevideochatcall;

import java.util.ArrayList;

/** The observers of the room's pending requests, disposed together when the room closes. */
public final class DisposableGroup {
    private final ArrayList<ResponseObserver> observers = new ArrayList<>();

    public synchronized void add(ResponseObserver observer) {
        observers.add(observer);
    }

    public synchronized void dispose() {
        for (ResponseObserver observer : observers) {
            observer.dispose();
        }
        observers.clear();
    }
}
