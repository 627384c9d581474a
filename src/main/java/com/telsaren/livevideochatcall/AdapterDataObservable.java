/*
 * Broadcasts list-change events to every registered ItemChangeObserver held in the platform
 * Observable's mObservers list. Each dispatch method walks that list from the last entry to the
 * first and passes its arguments through unchanged.
 */
package com.telsaren.livevideochatcall;

import android.database.Observable;

public final class AdapterDataObservable extends Observable<ItemChangeObserver> {
    public final boolean hasActiveObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        // Walking backwards means an observer that unregisters itself inside its callback does not
        // shift the indices still to be visited.
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ItemChangeObserver) this.mObservers.get(size)).onChanged();
        }
    }

    public final void dispatchItemMoved(int i, int i2) {
        // A move always reports a count of 1, so dispatchItemMoved(3, 7) reaches observers as
        // onItemRangeMoved(3, 7, 1).
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ItemChangeObserver) this.mObservers.get(size)).onItemRangeMoved(i, i2, 1);
        }
    }

    public final void dispatchItemRangeChanged(int i, int i2, Object obj) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ItemChangeObserver) this.mObservers.get(size)).onItemRangeChanged(i, i2, obj);
        }
    }

    public final void dispatchItemRangeRemoved(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ItemChangeObserver) this.mObservers.get(size)).onItemRangeRemoved(i, i2);
        }
    }

    public final void dispatchItemRangeInserted(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((ItemChangeObserver) this.mObservers.get(size)).onItemRangeInserted(i, i2);
        }
    }
}
