/*
 * Adapts a compat touch exploration listener to the platform listener interface, with equality and
 * hashing delegated to the wrapped listener.
 */
package com.telsaren.livevideochatcall;

import androidx.core.view.accessibility.AccessibilityManagerCompat;
import android.view.accessibility.AccessibilityManager;

/**
 * Wraps a AccessibilityManagerCompat.TouchExplorationStateChangeListener so it can be registered with AccessibilityManager; every state
 * change is passed straight through.
 */
public final class TouchExplorationForwarder implements AccessibilityManager.TouchExplorationStateChangeListener {

    public final AccessibilityManagerCompat.TouchExplorationStateChangeListener listener;

    public TouchExplorationForwarder(AccessibilityManagerCompat.TouchExplorationStateChangeListener target) {
        this.listener = target;
    }

    /**
     * Two wrappers are equal when they hold equal listeners, so a new wrapper around the same
     * listener matches the one registered first, for example when removing it; hashCode follows
     * the same rule.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationForwarder)) {
            return false;
        }
        return this.listener.equals(((TouchExplorationForwarder) obj).listener);
    }

    @Override
    public final int hashCode() {
        return this.listener.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean z) {
        this.listener.onTouchExplorationStateChanged(z);
    }
}
