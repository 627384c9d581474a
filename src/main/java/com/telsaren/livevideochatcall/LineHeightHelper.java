/*
 * Sets a TextView's line height in the given unit through the widget itself.
 */
package com.telsaren.livevideochatcall;

import android.widget.TextView;

public abstract class LineHeightHelper {
    public static void setLineHeight(TextView widget, int unit, float value) {
        widget.setLineHeight(unit, value);
    }
}
