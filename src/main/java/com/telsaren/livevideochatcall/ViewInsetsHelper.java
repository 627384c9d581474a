/*
 * Static pass-throughs to the View window-insets methods for dispatching, applying and requesting
 * insets; the class is abstract and holds no state.
 */
package com.telsaren.livevideochatcall;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsHelper {


    public static WindowInsets dispatchApplyInsets(View view, WindowInsets windowInsets) {
        return view.dispatchApplyWindowInsets(windowInsets);
    }

    public static WindowInsets onApplyInsets(View view, WindowInsets windowInsets) {
        return view.onApplyWindowInsets(windowInsets);
    }

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
