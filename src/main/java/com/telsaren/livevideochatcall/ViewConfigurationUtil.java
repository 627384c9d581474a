/*
 * Static helpers that forward to two ViewConfiguration queries: the scaled hover slop, and whether
 * menu shortcuts show when a keyboard is present.
 */
package com.telsaren.livevideochatcall;

import android.view.ViewConfiguration;

public abstract class ViewConfigurationUtil
{
    public static int getHoverSlop(ViewConfiguration viewConfiguration)
    {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration)
    {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
