package com.telsaren.livevideochatcall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the left and top position of an item view. */
public final class ItemBounds {

  public int left;
  public int top;


  /** Saves the left and top position of the given item's view. */
  public final void saveBounds(RecyclerView.ViewHolder viewHolder) {
    // The values are relative to the item's parent, as given by getLeft and getTop.
    View itemView = viewHolder.itemView;
    left = itemView.getLeft();
    top = itemView.getTop();
    itemView.getRight();
    itemView.getBottom();
  }
}
