/*
 * Abstract callbacks for a positional data set: one takes no arguments, and four describe a block
 * by start position and item count, with a payload for changes and a target position for moves.
 */
package com.telsaren.livevideochatcall;

/**
 * Receives change events for a range-based data set.
 */
public abstract class ItemChangeObserver {
    public abstract void onChanged();

    public abstract void onItemRangeChanged(int startPosition, int itemCount, Object payload);

    public abstract void onItemRangeInserted(int startPosition, int itemCount);

    public abstract void onItemRangeMoved(int fromPosition, int toPosition, int itemCount);

    public abstract void onItemRangeRemoved(int startPosition, int itemCount);
}
