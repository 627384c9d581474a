/*
 * Callback that fills a Segment holder with the item at a position.
 */
package com.telsaren.livevideochatcall;

import kotlinx.coroutines.internal.Segment;

public interface ItemBinder {
    void bindItem(Segment holder, int position);
}
