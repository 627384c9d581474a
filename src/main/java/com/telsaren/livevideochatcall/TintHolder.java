/*
 * Mutable holder for a tint mode and color list, each with a flag recording whether it was set.
 */
package com.telsaren.livevideochatcall;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public final class TintHolder {
    public PorterDuff.Mode tintMode;
    public ColorStateList tintList;
    public boolean hasTintMode;
    public boolean hasTintList;
}
