package com.telsaren.livevideochatcall;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Controls window insets through the platform {@link WindowInsetsController} on
 * Android 11 and later, or through a legacy implementation on older versions.
 */
public final class InsetsController {
    public final InsetsControllerImpl impl;

    /**
     * Wraps a framework instance of the {@link WindowInsetsController}.
     *
     * @param insetsController {@link WindowInsetsController}.
     */
    public InsetsController(WindowInsetsController insetsController) {
        // No view is known here, so the helper is built from the controller itself.
        impl = new WindowInsetsControllerImpl(
                insetsController,
                new InsetsViewHelper(insetsController));
    }

    /**
     * @param window the window that provides the currently visible insets.
     */
    public InsetsController(Window window, View view) {
        InsetsViewHelper viewHelper = new InsetsViewHelper(view);

        // The platform WindowInsetsController exists only from API 30 (R); older versions take the
        // legacy path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsControllerImpl insetsController =
                    new WindowInsetsControllerImpl(window.getInsetsController(),
                            viewHelper);
            // Only this constructor sets the window; the wrapping constructor leaves it unset.
            insetsController.window = window;
            impl = insetsController;
        } else {
            impl = new LegacyInsetsControllerImpl(window, viewHelper);
        }
    }
}
