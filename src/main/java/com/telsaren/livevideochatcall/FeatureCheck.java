/*
 * Feature probe whose two defaults both report false unless a subclass overrides them.
 */
package com.telsaren.livevideochatcall;

public abstract class FeatureCheck {
    public boolean isEnabled() {
        return false;
    }

    public boolean supportsFeatures(int[] features) {
        return false;
    }
}
