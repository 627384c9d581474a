/*
 * Layout parameters that add a weight, a gravity and two flags to the width and height. Both
 * constructors only pass through to ViewGroup.LayoutParams, so the extra fields start at 0 and
 * false until set elsewhere.
 */
package com.telsaren.livevideochatcall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class WeightedLayoutParams extends ViewGroup.LayoutParams {
    public boolean isExpanded;
    public boolean isWrapped;
    public int gravity;
    public float weight;

    public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public WeightedLayoutParams(int i, int i2) {
        super(i, i2);
    }
}
