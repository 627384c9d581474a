/*
 * Callback contract with two notifications: a keyed entry changed, or a list changed between two
 * ListStates.
 */
package com.telsaren.livevideochatcall;

import java.util.ArrayList;

public interface EventListener2 {

    void onEntryChanged(KeySet keySet, Object value);

    void onListChanged(ListState source, int position, ArrayList items, ListState target);

}
