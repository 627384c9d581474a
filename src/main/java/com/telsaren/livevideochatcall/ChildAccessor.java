/*
 * Interface for reading a container's child views by index and mapping views back to positions or
 * indices.
 */
package com.telsaren.livevideochatcall;

import android.view.View;

@SuppressWarnings("unused")
public interface ChildAccessor {
   int getPositionOf(View view);
   int getFirstPosition();
   int getChildCount();
   View getChildAt2(int childIndex0);
   int indexOfChild(View view);
}
