package com.telsaren.livevideochatcall;

public interface ItemBinder {
    /**
     * Fills the given holder with the data at the given position.
     */
    void bindItem(Segment holder, int position);
}
