/*
 * Window-insets wrapper for insets that are already consumed: applying it to a view does nothing,
 * while queries still read the wrapped platform insets.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import android.view.WindowInsets;

public final class ConsumedInsetsCompat extends PlatformInsetsImpl {

    /**
     * Shared instance wrapping the platform's consumed insets, with no owning compat object.
     */
    public static final WindowInsetsCompat2 CONSUMED_INSETS = WindowInsetsCompat2.toWindowInsetsCompat(null, WindowInsets.CONSUMED);

    public ConsumedInsetsCompat(WindowInsetsCompat2 windowInsetsCompat2, WindowInsets windowInsets) {
        super(windowInsetsCompat2, windowInsets);
    }

    @Override
    public void applyToView(View view) {
    }

    @Override
    public InsetsValue getInsetsForType(int i) {
        // Converts the compat type mask to the platform type and wraps the returned platform
        // Insets.
        return InsetsValue.fromPlatform(platformInsets.getInsets(InsetTypes.toPlatformType(i)));
    }
}
