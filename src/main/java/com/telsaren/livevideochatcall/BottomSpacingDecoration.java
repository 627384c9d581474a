/*
 * Gives only the adapter's last item a bottom offset of the configured size; every other item
 * keeps the offsets set by the base decoration.
 */
package com.telsaren.livevideochatcall;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

// Adds bottom spacing below the last item of the list.
public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int bottomSpacing;

    public BottomSpacingDecoration(int i) {
        this.bottomSpacing = i;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Assumes an adapter is attached; the last position is itemCount - 1, so with ten items
        // only position 9 gets the spacing.
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (childAdapterPosition == adapter.getItemCount() - 1) {
            outRect.bottom = this.bottomSpacing;
        }
    }
}
