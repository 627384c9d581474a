/*
 * Keeps a shared AtomicBoolean matching whether the IME bit is set in the mask passed to each
 * controllable-insets callback; the caller owns the flag and can read it.
 */
package com.telsaren.livevideochatcall;

import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
    public final AtomicBoolean imeVisible;

    public ImeVisibilityListener(AtomicBoolean imeVisible) {
        this.imeVisible = imeVisible;
    }

    @Override
    public final void onControllableInsetsChanged(WindowInsetsController windowInsetsController, int i) {
        // 8 is WindowInsets.Type.ime()
        this.imeVisible.set((i & 8) != 0);
    }
}
