/*
 * Listener interface that receives raw Lists of items that were added or removed.
 */
package com.telsaren.livevideochatcall;

import java.util.List;

public interface ListChangeListener {

  void onItemsAdded(List newItem);

  void onItemsRemoved(List oldItem);
}
